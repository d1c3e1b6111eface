/*
 * Shows the puzzle picker: a strip of ten category tiles and a second strip listing either twelve
 * bundled puzzle drawables or the user's photos from the ajpk-tmp folder on external storage.
 * onCreate sizes views from screen pixels, resolves the accent colour from MisPreferencias, builds
 * the category strip, then fills the second strip by the saved posicion. Tapping a picture bumps a
 * launch counter, saves the scroll offset and starts GamePlayActivity. Per-image progress flags in
 * puzzles_media and fotos_media choose each tile's overlay. Adding a photo goes through the system
 * picker, then a JPEG copy into that folder, then a rebuilt list.
 */
package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.garvitia.toddler_tracing_phonics.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Suppression covers the deprecated setBackgroundDrawable and setColorFilter(int, Mode) calls used
 * for tinting below.
 */
@SuppressWarnings("deprecation")
public class ImageSelectionActivity extends Activity {
	
	Bitmap  bitmap ;	
	/**
	 * Request code for the gallery pick; onActivityResult ignores results carrying any other code.
	 */
	private static final int REQUEST_CODE = 1;
	/**
	 * Rebuilt on every tile click, so it only holds the launch data of the last tapped tile.
	 */
	private Intent destinationIntent;	
	private ArrayList<String> photoPaths = new ArrayList<>();		
	/**
	 * The category button that currently wears the shared highlight border; it is reset to
	 * marco_button when another category is chosen.
	 */
	View view ;
	/**
	 * Written by writeToTempImageAndGetPathUri with the full path of the last copied picture.
	 */
	static String selectedImagePath ;
	
	/**
	 * posicion is the chosen category index 0 to 9, where 0 means the user's photos; width and
	 * height are screen pixels and feed every size below.
	 */
	int posicion,width,height ;
	/**
	 * Piece count, default 36, appended to image names to form progress keys such as puzzle_3_36.
	 */
	int num_piezas ; 
	SharedPreferences sharedPreferences ;
	String nombre_imagen  ;
	RelativeLayout layProgressBar ;
	/**
	 * valor_ads counts game launches in preferences; valor_scroll is 1 when the caller asks for
	 * the saved scroll offset to be restored; ancho is the thumbnail side (60% of width, so 648 px
	 * on a 1080 px screen); valor_color is the accent colour used for borders.
	 */
	int valor_ads , valor_scroll , ancho , valor_color ;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        width = getResources().getDisplayMetrics().widthPixels;
	        height =  getResources().getDisplayMetrics().heightPixels;
	        setContentView(R.layout.home_image_selection);
	      
	        Bundle bundle = getIntent().getExtras();
	        // Without extras valor_scroll keeps its default 0, so no scroll position is restored.
	        if(bundle != null)
	        	valor_scroll = bundle.getInt("valor_scroll");
	        	
	        sharedPreferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
	        // Default 1 selects the first bundled category, so a first launch shows the puzzle
	        // list rather than the photo list.
	        posicion = sharedPreferences.getInt("posicion" , 1);
	        num_piezas = sharedPreferences.getInt("num_piezas", 36);        
	        // Example: width 1080 gives 1080 * 60 / 100 = 648 px for every puzzle and photo
	        // thumbnail side.
	        ancho = width * 60 / 100;
	     
	        layProgressBar = findViewById(R.id.layProgressBar);
	        // Hidden until the user opens the picker; onActivityResult hides it again.
	        layProgressBar.setVisibility(LinearLayout.GONE);
	        
	        RelativeLayout btnMenu = findViewById(R.id.layoutBoton_menu);
	        // On a 1080 x 1920 screen this is 388 x 153 px (36% of width, 8% of height, integer
	        // division truncating).
	        btnMenu.setLayoutParams(new LayoutParams(width * 36 / 100, height * 8 / 100));
	             
	        LayoutParams list = new LayoutParams(height * 7 / 100, height * 7 / 100);
	        list.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
	        
	        
	        Button btnSettings = new Button(this);
	        
	        /********************************************** Scrop View ********************************************/  
	        
    		int margin = 7;
    		int paddingScrollView = width * 2 / 100;
    		int widthScrollView = width * 4 / 100 ;
    		
    		// Category column: 32% of width by 92% of height, pushed down 7% of height; on 1080 x
    		// 1920 that is 345 x 1766 px with a 134 px top margin.
    		LayoutParams params3 = new LayoutParams(width * 32 / 100, height * 92 / 100);
    		params3.topMargin = height * margin / 100 ;
    		ScrollView scrollView = findViewById(R.id.scrollView1);
    		// Left padding is 4% of width and top padding 2% of width, so on 1080 px wide it is 43
    		// and 21 px.
    		scrollView.setPadding(widthScrollView,paddingScrollView,0,0);
    		scrollView.setLayoutParams(params3);    		
    		
    		LayoutParams params2 = new LayoutParams(width * 68 / 100, LayoutParams.WRAP_CONTENT);
    		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    		params2.topMargin = width * 2 / 100;
    		
    		/********************************************* fondo & Decoracion ********************************************/
    		
    		RelativeLayout layout = findViewById(R.id.layout1); 
    		
	        valor_color = sharedPreferences.getInt("num_color_fondo", -2);
	        
	        int posicion_color = sharedPreferences.getInt("posicion_color",0);	         
	        
        	// -2 means no background colour is stored, so the default blue is used. A stored 0, or
        	// posicion_color 0, gives the defaultColor background with a yellow highlight. Any
        	// other choice tints the light background and menu icon with the selected colour.
        	if(valor_color == -2){
        		
			   // Only the accent colour changes here; the layout keeps the backgrounds set in its
			   // XML.
			   valor_color = MainImagePageSetting.DEFAULT_COLOR;
        		
        	}else if(valor_color == 0){
        		
    	         int color = MainImagePageSetting.defaultColor(this);
    		     btnMenu.setBackgroundColor(color);
    		     layout.setBackgroundColor(color);  		     
    		     
    		     valor_color = Color.parseColor("#ffcc00");
    		     
        	}else {
        		
        		if(posicion_color == 0){
        	         int color = MainImagePageSetting.defaultColor(this);	      
        		     btnMenu.setBackgroundColor(color);	      
        		     layout.setBackgroundColor(color);
        		     
        		     valor_color = Color.parseColor("#ffcc00");        		     
        	 
        		}else{
        			
        	         // SCREEN blending on the light background lightens it toward the chosen
        	         // colour rather than replacing it.
        	         valor_color = MainImagePageSetting.storedBackgroundColor(this);
        	         
        	         Drawable  bg = ContextCompat.getDrawable(this, R.drawable.fondo_claro);
        	         bg.setColorFilter(valor_color, PorterDuff.Mode.SCREEN);
        	         layout.setBackgroundDrawable(bg);		
        	         
        	         Drawable dr = ContextCompat.getDrawable(this,R.drawable.icon_menu);
        			 // SRC_IN keeps the icon's shape from its alpha and paints every opaque pixel
        			 // in the chosen colour.
        			 dr.setColorFilter(valor_color, PorterDuff.Mode.SRC_IN);
        			 btnSettings.setBackgroundDrawable(dr);   
        		     
        		}
        	}       	
        	
			  	// Runtime permissions exist from API 23; below that the manifest grant is enough.
			  	// The request does not wait for an answer, so the lists below are built at once.
			  	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    			permission() ;
			  	}
        	
        	// Must run after valor_color is settled, because the highlight border of the selected
        	// category is drawn with it.
        	setSmallImages();
        	// posicion 0 is the camera tile, which lists the user's photos; any other index shows
        	// the bundled puzzles.
        	if(posicion == 0){	        	
	            showUserPhotos();
	            
		    } else{ 		    
	        	
		    	setBigImages();
		    	
		    }		    
	 }
	 
	
	 /************************************************************************************************/  
	  
	    public void permission() {
	    	
	    	 if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	    		        != PackageManager.PERMISSION_GRANTED) {
	    		  
	    		       if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {}
	    		    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
	    		            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);	    		     
	    		       
    		    
	    		 }
	    	}
	 	 
	  
	   /************************************************************************************************/   

	 private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE=0;  
	    	
	    
	
	   /**
		 * Pantalla de seleccion de imagenes
		 */
   	   
	 
    public void setSmallImages() {
    	    
      /********************************************* Contenedor ********************************************/	
    	int separacion = width * 4 / 100 ;
		// Vertical list of the ten category tiles; each tile is a FrameLayout with the picture
		// below and a transparent framed button above it.
		LinearLayout linearLayout1 = this.findViewById(R.id.contenedor_selec1);
	    // Index 0 is the camera icon that opens the photo list; indices 1 to 9 are bundled
	    // category pictures looked up by resource name.
	    final String [] nom_imagen ={"ic_menu_camera",  "garden_1","bfly_1","brid_1",
	    		"city_1","car_1","art_1","fish_1","flowers_1",  "dog_1" };
		
	 	final SharedPreferences.Editor editor = sharedPreferences.edit();
	 	
        // One drawable instance serves as the highlight for whichever button is selected; a
        // transparent fill with a 1 dp stroke in the accent colour.
        final GradientDrawable gradientDrawable = new GradientDrawable(); 
        
        gradientDrawable.setStroke(SliceSizeDrag.dpToPx(this,1), valor_color);
        gradientDrawable.setColor(0);  
	    
	    for (int i = 0; i < 10 ;i++) {	
	    	
	    	FrameLayout frameLayout1 = new FrameLayout(this);
        	frameLayout1.setPadding(0,0,0,separacion); 
        	
	    	ImageView  imageView = new ImageView(this);
	    	Button  button = new Button(this);  
	    		    	        	        		    	
	    	linearLayout1.addView(frameLayout1);	    
	    	frameLayout1.addView(imageView);
	        // The button id equals its index, which the click handler uses both as the category
	        // and to compare with the highlighted view.
	        button.setId(i);	        
	    	button.setBackgroundResource(R.drawable.marco_button);
	        
	        // A saved posicion outside 0 to 9 leaves view null, so no tile starts highlighted.
	        if(i == posicion){
	        	
	        	button.setBackgroundDrawable(gradientDrawable);
	        	view = button;
	        	
	        }
	        	        	    	    	
	    	frameLayout1.addView(button); 
	    	
	        Bitmap bImage=null; 
	        
	        // getIdentifier resolves the drawable by name at run time; each picture is scaled to a
	        // square of 28% of width (302 px on 1080 px).
	        bImage = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(nom_imagen[i],"drawable", getPackageName()));	
	        imageView.setImageBitmap(Bitmap.createScaledBitmap(bImage, width * 28 / 100, width * 28 / 100, true));
	        
	        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	        imageView.setAdjustViewBounds(true);
	           
	        // Sound preference 0 turns off the click sound; any other value, including the default
	        // 1, keeps it.
	        int valor_sonido = sharedPreferences.getInt("num_sonido",1);
	        
	        if(valor_sonido == 0)
	        	button.setSoundEffectsEnabled(false);
	        
	        /*********************************** Listeners **************************************************/   
        		        
	        button.setOnClickListener(new OnClickListener() {
				
	        	public void onClick(View v) {
	        		
	        		// A tap on the already highlighted category does nothing, so the list is not
	        		// rebuilt needlessly.
	        		if (view == null || v.getId() != view.getId()){
	        			
	        			v.setBackgroundDrawable(gradientDrawable);
	        			
		              if(v.getId() == 0){
		            	  
	            		    showUserPhotos();
	            		    // posicion is set after showUserPhotos here but before setBigImages
	            		    // below; neither list builder reads posicion, so the order has no
	            		    // effect on what is shown.
	            		    posicion = 0 ;
		            		
		              }else{
		            		posicion = v.getId();
			                setBigImages(); 
			                
			            }
		              
			            if(view != null)
			            	view.setBackgroundResource(R.drawable.marco_button);
			                 
					          // The captured button is the same view that was tapped, so it
					          // becomes the new highlighted one.
					          view = button ;	 
					           				          
			            editor.putInt("posicion",posicion);
			            // commit writes synchronously, so the choice survives even if the activity
			            // is killed right after.
			            editor.commit(); 
			            
			            // Later rebuilds start at the top instead of jumping to the saved offset.
			            valor_scroll = 0 ; 
	        		}
        		
	        	}
	        });	        	        
	    }	    
    }
	        	    

    /**
	 * Imagenes de pizzles	
	 */
   
	
	 public void setBigImages(){
		
		// Cleared first because this method runs again each time a category is chosen.
		LinearLayout linearLayout2 = findViewById(R.id.contenedor_selec2);
	    linearLayout2.removeAllViews();
		    
	    nombre_imagen = "puzzle_";
		// Holds one int per image and piece count, key name_pieces, written elsewhere; a missing
		// key reads as 0.
		final SharedPreferences shared = getSharedPreferences("puzzles_media",Context.MODE_PRIVATE); 		
		
		// Builds twelve tiles from drawables puzzle_1 to puzzle_12; each button id is i, so a tap
		// on tile 7 launches puzzle_7.
		for (int i = 1; i <= 12; i++) { 
								
			FrameLayout frameLayout1 = new FrameLayout(this);
        	frameLayout1.setPadding(10, 10, 10, 10); 
		            	
	    	ImageView  imageView = new ImageView(this);
	    	Button  button = new Button(this);  
	        
	                linearLayout2.addView(frameLayout1);
	                frameLayout1.addView(imageView);
	                frameLayout1.addView(button); 	             	               		    
	            
	                String imagenCompleta = nombre_imagen + String.valueOf(i);
	                Bitmap im = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(imagenCompleta,"drawable", getPackageName()));	
    				final Bitmap thumbnail = Bitmap.createScaledBitmap(im, ancho, ancho, true);		
	               		
	                // Example: puzzle_4 with 64 pieces reads key puzzle_4_64; value 1 picks the
	                // no_resuelto overlay and later sends para_cargar 1.
	                int game_terminado = shared.getInt(imagenCompleta+"_"+String.valueOf(num_piezas), 0);     	         
	               
					if(game_terminado == 1){
						// markUnsolved recycles the bitmap it is given, so thumbnail must not be
						// drawn or reused once it has been passed in here; only the returned
						// composite is shown.
						Bitmap bit = markUnsolved(thumbnail);
						imageView.setImageBitmap(bit);        
					}else{
						imageView.setImageBitmap(thumbnail);        	 
					}        	
		    		
		    	button.setBackgroundResource(R.drawable.marco_button);
		    	
		    	imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		    	imageView.setAdjustViewBounds(true);
		    	 
		    	button.setId(i);
		    	
		        boolean soundOff = sharedPreferences.getInt("num_sonido",1) == 0;
				if(soundOff)
					button.setSoundEffectsEnabled(false);    
		        
		        
		        /*********************************** Listeners **************************************************/   
		        
		        final int  game_final = game_terminado;
		          
		        button.setOnClickListener(new OnClickListener() {
					
		        	public void onClick(View v) {		
		        		
		        		final SharedPreferences.Editor editor = sharedPreferences.edit();
		        		
		        		// Reads, increments and writes back the launch counter on each tap; with
		        		// no stored value the first tap stores 1.
		        		valor_ads = sharedPreferences.getInt("valor_ads",0);
		        		valor_ads++ ;
		        		editor.putInt("valor_ads",valor_ads);
		        		editor.commit();
		        		
		            	destinationIntent = new Intent(ImageSelectionActivity.this, GamePlayActivity.class);
		            	
		            	String nom_imagen = String.valueOf(nombre_imagen);
		            	// Rebuilds the resource name from the prefix and the tile id, e.g. puzzle_
		            	// plus 5 gives puzzle_5.
		            	destinationIntent.putExtra("nombre_imagen",nom_imagen + String.valueOf(v.getId()));
		            	
		            	if(game_final == 1)
		            		destinationIntent.putExtra("para_cargar",1);
		            	
		            	final HorizontalScrollView scroll =  findViewById(R.id.scrollView2);
		            	
		            	// The vertical offset is saved before leaving. setBigImages and
		            	// showUserPhotos restore it with scrollTo(0, y) when the activity is
		            	// started with valor_scroll == 1.
		            	int scr = scroll.getScrollY();
		            	
		            	// Saved under posicion_frame, the same key the restore code below reads.
		            	editor.putInt("posicion_frame",scr);
		            	editor.commit();
		            
		            	startActivity(destinationIntent);
				        
		        	}
		        });		   		            
          }
		
		 // The restore is posted 100 ms later so it runs after the current layout pass has placed
		 // the new children; then valor_scroll is cleared so it applies once.
		 if(valor_scroll == 1){
		        
			        final HorizontalScrollView scroll =  findViewById(R.id.scrollView2);
				    new Handler().postDelayed(new Runnable(){            
				     @Override
				     public void run() {
				    	 
				    	 int scrollY = sharedPreferences.getInt("posicion_frame", 0);
				    	 scroll.scrollTo(0, scrollY);
				    	 
				    	 valor_scroll = 0 ;
				    	 
				     }
				    }, 100);
				      
			 }
	   } 
	 
	 
	 /**
	  * Fotos de usuarios
	  */
     
      public void showUserPhotos() {
   	   
    	  // Absolute paths of every entry in the folder, in listFiles order, which the platform
    	  // does not guarantee to be sorted.
    	  ArrayList<String> fotos = new ArrayList<String>();    	  
    	  String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    	  File file=new File(rootPath + "/ajpk-tmp");
    	  
    	   int length_file = 0 ;
    	   int separacion = width * 4 / 100 ;
    	   
    	   if(!file.exists()){		    	  
		          // Creating the folder here lets the photo copy later write into it without
		          // another check.
		          file.mkdirs();
		   }    	  
    		   
		   if(file.isDirectory()){
			    File[] list = file.listFiles();
			      // listFiles returns null when the folder cannot be read, which leaves zero
			      // photos.
			      if (list == null) 
			    	  length_file = 0;
			      else 
			    	  length_file = list.length;
		   
		              for (int i = 0; i < length_file; i++){	    
		                   fotos.add(list[i].getAbsolutePath());	    			    	
	           		  }
	         	}  
	  	    		    

         /**************************** Contenedor **************************************/		    

				
				LinearLayout linearLayout2 = findViewById(R.id.contenedor_selec2);
				linearLayout2.removeAllViews();		              

                // First tile is the add-photo button; it has no picture of its own, only the
                // framed button, sized ancho square and centred.
                FrameLayout frameLayout = new FrameLayout(this);
		              ImageView  img = new ImageView(this);        		        	        
		              Button btn = new Button(this);                   	 
		              
		              frameLayout.setPadding(0,0,0,separacion);
		              linearLayout2.addView(frameLayout);		              
		              
		              LayoutParams layoutParams = new RelativeLayout.LayoutParams(ancho, ancho);
		              layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);  
		              
		              /**************************** Button ***************************/		              
		              btn.setBackgroundResource(R.drawable.marco_button);
		              
		              img.setScaleType(ImageView.ScaleType.FIT_XY);
		              img.setAdjustViewBounds(true);		              		                      
		                            
		              frameLayout.addView(img, layoutParams);		              		                    
		              frameLayout.addView(btn, layoutParams);		              		              
		      
		                          final boolean soundOff = sharedPreferences.getInt("num_sonido",1) == 0;
   							      if(soundOff)
   							    	  btn.setSoundEffectsEnabled(false);
   							      
		                          btn.setSoundEffectsEnabled(!soundOff);
		                          
			                      btn.setOnClickListener(new OnClickListener() {
		        					  @Override public void onClick(View v){		      
					        	    	     // Both strips are hidden and the progress bar shown
					        	    	     // while the system picker is open; onActivityResult
					        	    	     // makes them visible again.
					        	    	     LinearLayout linearLayout1 = findViewById(R.id.contenedor_selec2);
					        	    	     linearLayout1.setVisibility(LinearLayout.GONE);
					        	    	     
						 					 LinearLayout linearLayout6 = findViewById(R.id.contenedor_selec1);
						 					 linearLayout6.setVisibility(LinearLayout.GONE);
					        	    	     
					 					 layProgressBar.setVisibility(LinearLayout.VISIBLE);
							 			 pickImageFromGallery();
		        					   }
			                      });
							 		    	      
		    	     // Progress flags for user photos, keyed by file name and piece count.
		    	     final SharedPreferences shared = getSharedPreferences("fotos_media",Context.MODE_PRIVATE); 							 	    		  
							 		    		  
		       
			         for ( int i = 0; i < length_file; i++) {
			    	          // Splitting on slash lets the last element serve as the bare file
			    	          // name for the progress key.
			    	          String [] arrayString = (fotos.get(i)).split("/");		    
			    	          final Bitmap imBitmap = BitmapFactory.decodeFile(fotos.get(i));
			    	          // A file that is no readable picture gets no tile.
			    	          if (imBitmap == null)
			    	        	  continue;
			    	          
			    	          // Every tile is forced to ancho square regardless of the photo's
			    	          // aspect ratio.
			    	          final Bitmap scaledBitmap = Bitmap.createScaledBitmap(imBitmap, ancho, ancho, true);
			    	          
			    	          
			    	          RelativeLayout frame = new RelativeLayout(this);
			    	            ImageView icono = new ImageView(this);		        	  
			    				Button btnOpenImg = new Button(this);  		//	Boton para cada icono
			    				// Delete button side is 5% of height (96 px on a 1920 px screen),
			    				// anchored to the frame's right edge.
			    				LayoutParams deleteParams = new RelativeLayout.LayoutParams(height * 5 / 100, height * 5 / 100);
		    					deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		    					RelativeLayout.LayoutParams openParams = new RelativeLayout.LayoutParams(ancho,ancho);
		
		    					Button btnDelete = new Button(this);
		    					btnDelete.setBackgroundResource(R.drawable.icon_eliminar);
		    				
		    					
			    			                       
			    			    frame.setPadding(0,0,0,separacion);
				    			
			    			    
					   			linearLayout2.addView(frame);			    				
			    			    frame.addView(icono);	 
			    			    
			    			    // btnOpenImg covers the whole photo; btnDelete is the small button over its
			    			    // top right corner.
			    			    frame.addView(btnOpenImg,openParams);		
			    			    frame.addView(btnDelete,deleteParams);			    				
			    				
			    		// Example: /storage/emulated/0/ajpk-tmp/tmp.smg gives tmp.smg, and with 36
			    		// pieces the key tmp.smg_36.
			    		int lenghtArray = arrayString.length;			    		
						String nombre_image = arrayString[lenghtArray-1];
						
						 int game_terminado = shared.getInt(nombre_image+"_"+String.valueOf(num_piezas), 0);
			    		
				        	if(game_terminado == 1){
				        		Bitmap imagenBitmap = markUnsolved(scaledBitmap);
				        		
				        		icono.setImageBitmap(imagenBitmap);        
				        	}else{
				        		icono.setImageBitmap(scaledBitmap);        	 
				        	}        
							 
							 icono.setScaleType(ImageView.ScaleType.FIT_XY);
							 icono.setAdjustViewBounds(true);
										    
							 btnOpenImg.setBackgroundResource(R.drawable.marco_button);
							 
							 final int  game_final = game_terminado;
							 
							 btnDelete.setId(i);
							 // Both buttons take the index into fotos, not a count of shown tiles;
							 // skipped unreadable files therefore leave no gap in the mapping from
							 // id to path.
							 btnOpenImg.setId(i);
							
							 if(soundOff){
								 btnOpenImg.setSoundEffectsEnabled(false);
								 btnDelete.setSoundEffectsEnabled(false);
							 }
							
							 btnDelete.setOnClickListener(new OnClickListener() {
								@Override public void onClick(View v) {
										
									int y = v.getId();
									// Resolves the tapped id back to its path, then passes only
									// the file name, since the dialog rebuilds the full path
									// itself.
									String listFotos = fotos.get(y);
									String [] arrayImage = listFotos.split("/");
									
									String nombre = arrayImage[arrayImage.length-1];
									confirmDeletePhoto(nombre);								
									
								}
							});
							 
							 /**************************** Button Open Image **************************************/
					        
							btnOpenImg.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									
									int valor_ads = sharedPreferences.getInt("valor_ads",0);
									
									final SharedPreferences.Editor editor = sharedPreferences.edit();
									int total_piezas_int = sharedPreferences.getInt("num_piezas", 36);
									
									valor_ads++;
									editor.putInt("valor_ads",valor_ads);
									editor.commit();
									
									destinationIntent = new Intent(ImageSelectionActivity.this, GamePlayActivity.class);
									// User photos are passed as a full file path with estilo -2,
									// while bundled puzzles pass a resource name and no estilo.
									destinationIntent.putExtra("nombre_imagen",fotos.get(v.getId()));
									destinationIntent.putExtra("estilo",-2);
									
									// para_cargar is always set here, 1 or 0, whereas the bundled
									// list only sets it when the flag is 1.
									if(game_final == 1){
										 destinationIntent.putExtra("para_cargar",1);
									}else{
										destinationIntent.putExtra("para_cargar",0);
									}
									
									final HorizontalScrollView scroll =  findViewById(R.id.scrollView2);
									int scr = scroll.getScrollY();
								  		
								  
									editor.putInt("posicion_frame",scr);
									editor.commit();
										
									
	       				            startActivity(destinationIntent);	
	       				            
								}});
			         }
			        	  	      					           
					        // Same delayed one-time restore as in setBigImages, applied to the
					        // photo list.
					        if(valor_scroll == 1){
						        	  
									 final HorizontalScrollView scroll =  findViewById(R.id.scrollView2);
								        new Handler().postDelayed(new Runnable(){            
										     @Override
										     public void run() {
										    	 
										    	 int scrollY = sharedPreferences.getInt("posicion_frame", 0);
										    	 scroll.scrollTo(0, scrollY);
										    	 
										    	 valor_scroll = 0 ;
										    	 
										     }
										    }, 100);
										      
						    } 
	}  	        	

 	public void pickImageFromGallery() {
		// ACTION_GET_CONTENT with an image MIME type lets any installed picker return a content
		// Uri.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_CODE);
		}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick still falls through to restore the hidden strips and hide the progress
		// bar.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CODE)
			return;
		// The picked image is copied into the photo folder, then the photo list shows again.
		if (resultCode == RESULT_OK && data != null && data.getData() != null)
			getImageUrlWithAuthority(this, data.getData());
		// These undo the hiding done by the add-photo tap before the list is rebuilt to include
		// the new copy.
		findViewById(R.id.contenedor_selec1).setVisibility(View.VISIBLE);
		findViewById(R.id.contenedor_selec2).setVisibility(View.VISIBLE);
		layProgressBar.setVisibility(View.GONE);
		showUserPhotos();
	}

	/**
	 * Asks the content resolver for the _data column of the first row; a Uri with no rows gives
	 * null.
	 */
	public String getPathFromURI(Uri uri) {
		String[] column = {"_data"};
		Cursor cursor = getContentResolver().query(uri, column, null, null, null);
		String filePath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
		cursor.close();
		return filePath;
	}

	/**
	 * Same _data lookup with a selection filter; a null cursor or no rows gives null, and the
	 * cursor is always closed.
	 */
	public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * Decodes the picked image and writes it into the photo folder; the return is the written path
	 * as text, or null when the Uri has no authority or decoding or writing throws.
	 */
	public static String getImageUrlWithAuthority(Context context, Uri uriImage) {
		if (uriImage.getAuthority() != null) {
			InputStream inputStream = null;
			try {
				inputStream = context.getContentResolver().openInputStream(uriImage);
				Bitmap bitmapImage = BitmapFactory.decodeStream(inputStream);
				return writeToTempImageAndGetPathUri(context, bitmapImage).toString();
			} catch (FileNotFoundException e) {
				// A missing source is logged and treated like any other failure: the method ends
				// with null.
				e.printStackTrace();
			} catch (Throwable e) {
				// any other failure yields no path
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Writes the bitmap as JPEG at quality 80 into ajpk-tmp/tmp.smg and returns that path as a
	 * Uri. The file name is fixed, so each write replaces the previous copy.
	 */
	public static Uri writeToTempImageAndGetPathUri(Context inContext, Bitmap inImage) {

		// A bitmap that failed to decode, or a temp file that cannot be opened, yields an empty
		// Uri, which becomes an empty path string for the caller.
		if (inImage == null)
			return Uri.parse("");

		// The folder is created here too, so this works even when showUserPhotos has not run
		// first.
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		File dir = new File(rootPath + "/ajpk-tmp");

		if (!dir.exists()) {
			dir.mkdirs();
		}

		FileOutputStream out = null;
		File file = new File(dir, "tmp.smg");

		try {
			out = new FileOutputStream(file);
			// BitmapFactory.decodeFile decodes by content, not extension, so the .smg file still
			// lists as a photo.
			inImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return Uri.parse("");
		} finally {
			// Flush and close run on success and failure alike; each has its own catch so a flush
			// error does not skip the close.
			try {
				if (out != null)
					out.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Only reached after a successful open, so the stored path names a file that was written.
		selectedImagePath = rootPath + "/ajpk-tmp" + "/" + "tmp.smg";

		return Uri.parse(selectedImagePath);
	}

	public Bitmap bitmapRotate(Bitmap source, float angle) {
		// Rotation is about the origin; createBitmap with a matrix sizes the result to the rotated
		// bounds, so 90 degrees on 300 x 200 gives 200 x 300, filtered.
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
	
	  
  
    public void confirmDeletePhoto (final String nombre){
    	
    	// Asks for confirmation; only the positive button deletes, and the negative one just
    	// dismisses.
    	new AlertDialog.Builder(this)
        .setMessage(getResources().getText(R.string.eliminar))
        .setPositiveButton(getResources().getText(R.string.si), new DialogInterface.OnClickListener() {			
			public void onClick(DialogInterface dialog, int which) {
		        
				String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			    // The name is joined onto the folder path, so it must be a bare file name as
			    // passed from the delete button.
			    File dir = new File(rootPath + "/ajpk-tmp/"+nombre);
			    dir.delete();
				
			    final SharedPreferences shared = getSharedPreferences("fotos_media", Context.MODE_PRIVATE);
		         
			    // Clears progress for the piece counts 16, 36, 64, 100, 144, 196 and 256, so a
			    // later file with the same name starts unsolved.
			    if(shared.contains(nombre+"_16"))
							shared.edit().remove(nombre + "_16").commit();

			
					
					if(shared.contains(nombre+"_36"))
						shared.edit().remove(nombre + "_36").commit();

					if(shared.contains(nombre+"_64"))
						shared.edit().remove(nombre + "_64").commit();

					if(shared.contains(nombre+"_100"))
						shared.edit().remove(nombre + "_100").commit();

					if(shared.contains(nombre+"_144"))
					    shared.edit().remove(nombre + "_144").commit();

											
					if(shared.contains(nombre+"_196"))
						shared.edit().remove(nombre + "_196").commit();

					if(shared.contains(nombre+"_256"))
						  shared.edit().remove(nombre + "_256").commit();
					
			          LinearLayout linearLayout2 = findViewById(R.id.contenedor_selec2);
			          // Emptied before showUserPhotos, which also clears it, so the list is
			          // rebuilt from the folder without the deleted file.
			          linearLayout2.removeAllViews();
			          
			          showUserPhotos();
			}
        
        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            
            	public void onClick(DialogInterface dialog, int which) {  }
             
         })
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
  }
	
 /************************************************************************************************/

	  public Bitmap markUnsolved(Bitmap imagen){
		    
			
			 // Composites the no_resuelto picture over the given image and returns a new bitmap of
			 // the image's size and config.
			 Bitmap overlayOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.no_resuelto);
			
			// The overlay is scaled to ancho square, matching the thumbnails callers pass, so it
			// covers the whole tile from the top-left corner.
			Bitmap overlay = Bitmap.createScaledBitmap(overlayOriginal, ancho, ancho, true);
			
			Bitmap  bmOverlay = Bitmap.createBitmap(imagen.getWidth(), imagen.getHeight(), imagen.getConfig()); 
			Canvas canvas =  new Canvas(bmOverlay); 
			// The base is drawn first so the overlay sits on top; both bitmaps must still be live
			// while drawing, hence the recycling comes after.
			canvas.drawBitmap(imagen,new Matrix(),null);
			canvas.drawBitmap(overlay,new Matrix(),null);
			
			if(overlayOriginal != null)
				overlayOriginal.recycle();
			
			if(overlay != null)
				overlay.recycle();
			
			// The caller's bitmap is recycled here, so only the returned composite may be used
			// afterwards.
			if(imagen != null)
				imagen.recycle();		
			
			return bmOverlay ;
		}
		
		/**
		 * Same compositing as markUnsolved but with the check_on overlay. It also recycles
		 * imagen, so the caller gives up the input bitmap.
		 */
		public Bitmap markSolved(Bitmap imagen){
		    
			
			 // Decoded on every call; nothing is cached between tiles.
			 Bitmap overlayOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.check_on);
			
			Bitmap overlay = Bitmap.createScaledBitmap(overlayOriginal, ancho, ancho, true);
			
			Bitmap  bmOverlay = Bitmap.createBitmap(imagen.getWidth(), imagen.getHeight(), imagen.getConfig()); 
			Canvas canvas =  new Canvas(bmOverlay); 
			canvas.drawBitmap(imagen,new Matrix(),null);
			canvas.drawBitmap(overlay,new Matrix(),null);
			
			if(overlayOriginal != null)
				overlayOriginal.recycle();
			if(overlay != null)
				overlay.recycle();
			if(imagen != null)
				imagen.recycle();		
			
			return bmOverlay ;
		}
    
	
   /****************************************** Backpreshed *************************************************/
	
	 public void backPresionado() {
		
		// Closes this screen and returns to whatever activity is below it in the back stack.
		finish();
	    

	 }

	@Override
     protected void onDestroy() {
         super.onDestroy();

   	     // Starts from the root layout so every tile built at run time is reached as well.
   	     unbindDrawables(findViewById(R.id.layout1));
   	         
         // Only a hint; the runtime may ignore it.
         System.gc();

 	}	 

 	private void unbindDrawables(View view){

	    	// Clearing the callback stops the drawable from keeping a reference to the view after
	    	// the screen is gone.
	    	if(view.getBackground() != null)
	    		   view.getBackground().setCallback(null);

	    	if(view instanceof ViewGroup){
		    		
		    		// The child count is read once before the loop; children are visited first,
		    		// then removed from the parent.
		    		for (int i=0, count=((ViewGroup)view).getChildCount(); i<count; i++)
		   	            unbindDrawables(((ViewGroup)view).getChildAt(i));

					     // removeAllViews throws on some ViewGroup subclasses such as AdapterView,
					     // so the exception is swallowed and cleanup goes on.
					     try {
						     	
						    	 ((ViewGroup)view).removeAllViews();
						    	 
						     }catch (Exception e) {}
	 		 }
    }	

}
