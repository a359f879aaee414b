// Stand-in for the AppLovin MAX SDK (not served here): the members this app calls. No ad is ever loaded or shown.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
