// Stand-in for the AppLovin MAX SDK (not served here): the members this app calls. No ad is ever loaded or shown.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
