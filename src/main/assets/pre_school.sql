-- Makes pre_school.db beside it: python3 -c "import sqlite3; sqlite3.connect('pre_school.db').executescript(open('pre_school.sql').read())"
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE category (id INTEGER PRIMARY KEY, image TEXT, name TEXT, isPremium INTEGER);
INSERT INTO category VALUES (1, 'cat_animals', 'Animals', 0), (2, 'cat_fruits', 'Fruits', 0), (3, 'cat_vehicles', 'Vehicles', 0);
CREATE TABLE catDetails (catId INTEGER, image TEXT, text TEXT);
INSERT INTO catDetails VALUES
 (1, 'cat', 'Cat'), (1, 'dog', 'Dog'), (1, 'cow', 'Cow'), (1, 'lion', 'Lion'), (1, 'duck', 'Duck'),
 (2, 'apple', 'Apple'), (2, 'mango', 'Mango'), (2, 'grape', 'Grape'), (2, 'pear', 'Pear'), (2, 'banana', 'Banana'),
 (3, 'car', 'Car'), (3, 'bus', 'Bus'), (3, 'train', 'Train'), (3, 'ship', 'Ship'), (3, 'helicopter', 'Helicopter');
CREATE TABLE Alphabets (english TEXT);
INSERT INTO Alphabets VALUES ('A'),('B'),('C'),('D'),('E'),('F'),('G'),('H'),('I'),('J'),('K'),('L'),('M'),
 ('N'),('O'),('P'),('Q'),('R'),('S'),('T'),('U'),('V'),('W'),('X'),('Y'),('Z');
CREATE TABLE Vowels (english TEXT);
INSERT INTO Vowels VALUES ('A'),('E'),('I'),('O'),('U');
