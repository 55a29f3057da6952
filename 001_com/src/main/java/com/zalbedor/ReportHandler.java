/*
 * Handler owned by a BAReportService. Messages with what 1 or 2 are consumed without action, and
 * all others go to the base Handler. The byte argument only selects the constructor.
 */
package com.zalbedor;

import android.os.Handler;
import android.os.Message;

final class ReportHandler extends Handler
{
	final BAReportService service;

	private ReportHandler(final BAReportService service)
	{
		this.service = service;
	}

	ReportHandler(final BAReportService service, final byte marker)
	{
		this(service);
	}

	@Override
	public final void handleMessage(final Message message)
	{
		switch (message.what) {
			case 1:
			case 2:
				break;
			default:
				super.handleMessage(message);
				break;
		}
	}
}
