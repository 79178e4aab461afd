// Stand-in for Meta Audience Network's Ad (not served by Maven Central): what every ad passes to
// its listener.
package com.facebook.ads;

public interface Ad {
}
