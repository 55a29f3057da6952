/*
 * Holds one album's name, id and image paths in insertion order; the first path added becomes the
 * cover.
 */
package com.veltenex.ui.gallery.bucket;

import java.util.ArrayList;

public final class AlbumInfo
{
    private String               name;
    private long                 id;
    private String               firstPath;
    private ArrayList<String>    paths = new ArrayList<String>();
    
    public final void setName(String name)
    {
        this.name = name;
    }
    
    public final String getName()
    {
        return this.name;
    }
    
    public final void addPath(String path)
    {
        // getCover returns null until the first path is added.
        if (paths.size() == 0)
            firstPath = path;
        paths.add(path);
        
    }
    
    /**
     * Returns the live list that AlbumLoader iterates, so adding paths during that loop would make
     * the iteration fail.
     */
    public final ArrayList<String> getPaths()
    {
        return this.paths;
    }
    
    public final void setId(long id)
    {
        this.id = id;
    }
    
    public final long getId()
    {
        return this.id;
    }
    
    public final String getCover()
    {
        return this.firstPath;
    }
    
}
