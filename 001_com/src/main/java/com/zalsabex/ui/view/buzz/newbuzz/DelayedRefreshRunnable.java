package com.zalsabex.ui.view.buzz.newbuzz;

final class DelayedRefreshRunnable implements Runnable
{
	final NewBuzzPage owner;
	DelayedRefreshRunnable(NewBuzzPage newBuzzPage)
	{
		super();
		this.owner = newBuzzPage;
	}

	@Override
	public final void run()
	{
		if (this.owner.pullRefreshList != null)
			this.owner.pullRefreshList.completeRefresh();
	}
}
