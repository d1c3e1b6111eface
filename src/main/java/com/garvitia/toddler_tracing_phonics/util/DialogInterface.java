/*
 * Receives a play-again dialog's choice, called after its rewarded ad closes.
 */
package com.garvitia.toddler_tracing_phonics.util;

public interface DialogInterface {

    void dialogBtnYes();
    void dialogBtnNo();

}
