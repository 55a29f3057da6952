package com.zalsabex.ui.view.contact.item;

/**
 * represents a separator item in contact view.
 */
public final class SeparatorItem extends ContactItem
{

    /**
     * public type name of separator item.
     */
    public static String typeName = "sep_i";
    /**
     * The title is stored as given and shown for this separator.
     */
    private String title;

    /**
     * Creates a separator item.
     * 
     * @param title title associated with the separator
     */
    public SeparatorItem(String title)
    {
        super();
        this.title = title;
    }

    /**
     * get title associated with the separator.
     * 
     * @return title
     */
    public final String getTitle()
    {
        return title;
    }

    @Override
    public final String getType()
    {
        return typeName;
    }
}
