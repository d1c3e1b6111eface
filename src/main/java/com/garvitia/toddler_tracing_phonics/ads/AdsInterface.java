/*
 * Single callback that lets a caller resume once an ad flow run by ManageAds has finished or been
 * skipped.
 */
package com.garvitia.toddler_tracing_phonics.ads;

public interface AdsInterface {

    void adDismiss();
}
