/*
 * Tests a path and a name against two prefixes. A null first prefix accepts any path, while the
 * name must always start with the second.
 */
package com.veltenex.security;

public final class PathFilter {

    private String prefix;
    private String secondPrefix;

    public PathFilter(String prefix, String secondPrefix) {
        this.prefix = prefix;
        this.secondPrefix = secondPrefix;
    }

    public final boolean matches(String path, String name){
        boolean pathfound = ( prefix == null ) || path.startsWith(prefix);
        return pathfound && name.startsWith(secondPrefix);
    }
}
