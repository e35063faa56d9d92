package com.zennoRia.BSBgWfuI;

/**
 * App ids, ad code ids and the ad switches. The switches are settings the app may change at run
 * time.
 */
public class Constants {
    public static final String CSJ_APP_KEY = "5000001";
    public static final String UMENG_APP_KEY = "5f0000000000000000000001";
    public static final String rewardsAd = "945000001";
    public static final String popAd = "945000002";
    public static final String infoFlowAd = "945000003";

    public static boolean IS_SHOW_AD = true;
    /** Integer text; above 0, closing a reward video asks for a repeat ad. */
    public static String POPVEDIOAD_SPAN = "0";
}
