// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): its file type (a
// java.io.File).
package com.ironsource;

import java.io.File;

public class ag extends File {
    public ag(String path) {
        super(path);
    }
}
