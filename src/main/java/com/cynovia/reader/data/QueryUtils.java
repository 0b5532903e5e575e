package com.cynovia.reader.data;

import android.text.TextUtils;

public class QueryUtils {

    /*
     * Combines the given selection with the additional selection. Returns a new selection.
     * If either of these is empty, the other is returned as is.
     */
    public static String combineSelection(String selection, String additionalSelection) {
        // Parentheses keep an OR inside either part from binding across the AND, e.g. "a=1 OR a=2"
        // and "b=3" give "(a=1 OR a=2) AND (b=3)".
        if (!TextUtils.isEmpty(selection)) {
            if (TextUtils.isEmpty(additionalSelection)) {
                additionalSelection = selection;
            } else {
                additionalSelection = "(" + selection + ") AND " + "(" +
                        additionalSelection + ")";
            }
        }
        return additionalSelection;
    }

    /*
     * Combines the given selection arguments with the additional arguments. Returns a new array
     * of selection arguments, or the additional arguments as is if the first array is empty.
     */
    public static String[] concatArgs(String[] args, String[] additionalArgs) {
        // When args has elements, additionalArgs must be non-null. args come first, matching the
        // placeholder order of the combined selection.
        if (args == null || args.length == 0) {
            return additionalArgs;
        }
        String[] combinedArgs = new String[args.length + additionalArgs.length];
        System.arraycopy(args, 0, combinedArgs, 0, args.length);
        System.arraycopy(additionalArgs, 0, combinedArgs, args.length, additionalArgs.length);
        return combinedArgs;
    }
}
