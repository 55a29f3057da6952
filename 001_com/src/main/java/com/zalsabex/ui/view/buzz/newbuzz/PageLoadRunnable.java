package com.zalsabex.ui.view.buzz.newbuzz;

final class PageLoadRunnable implements Runnable
{
    final NewBuzzPage owner;
    final int position;
    PageLoadRunnable(NewBuzzPage newBuzzPage, int position)
    {
        this.owner = newBuzzPage;
        this.position = position;
    }
    @Override
    public final void run()
    {
        this.owner.buzzModel.loadCachedItems(this.owner.currentIds,
                this.position);
    }

}
