package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's one-argument callback (the SDK isn't served here), which R8
 * merged into the app's shared callback classes: only the member that they implement.
 */
public interface h_2<T> {
    void accept(T value);
}
