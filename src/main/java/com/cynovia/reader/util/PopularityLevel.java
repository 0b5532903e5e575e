/*
 * Maps a popularity count to a level from 1 to 5 using the thresholds 5000, 20000, 40000 and
 * 60000; for example, 25000 gives 3, and any negative count gives 1.
 */
package com.cynovia.reader.util;

public class PopularityLevel {
    public static int getPopularityLevel(int popularity) {
        if (popularity < 5000)
            return 1;
        else if (5000 <= popularity && popularity < 20000)
            return 2;
        else if (20000 <= popularity && popularity < 40000)
            return 3;
        else if (40000 <= popularity && popularity < 60000)
            return 4;
        else
            return 5;
    }
}
