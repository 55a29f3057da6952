package com.zalsabex.ui.view.contact.item;

/**
 * represents a index item in contact view.
 */
public final class IndexItem extends ContactItem
{

    /**
     * public type name for index item.
     */
    public static String typeName = "index_i";
    /**
     * The letter is stored as given, with no check on its length or content.
     */
    private String letter;

    /**
     * Creates a index item.
     * 
     * @param letter indicates the type of the index
     */
    public IndexItem(String letter)
    {
        super();
        this.letter = letter;
    }

    /**
     * Gets letter indicates the index.
     * 
     * @return letter indicates the index
     */
    public final String getLetter()
    {
        return letter;
    }

    @Override
    public final String getType()
    {
        return typeName;
    }
}
