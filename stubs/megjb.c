/* Stand-in for the CM billing SDK's native library megjb: empty, so that System.loadLibrary("megjb") finds a library. */
