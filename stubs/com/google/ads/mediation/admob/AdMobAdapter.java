// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the adapter class whose network extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
