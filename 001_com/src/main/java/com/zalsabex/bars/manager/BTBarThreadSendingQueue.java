/*
 * Sends bar thread and post submissions one at a time through SequentialSendQueue. push wraps a
 * database sending record in an item keyed by its request id. _SendingNow either expires an item
 * whose add time is too old, or uploads its attached files in parallel background tasks before
 * starting the TCP request, and returns a timeout that grows with the file count. ack turns the
 * server status into a toast, then on success reloads the failed list and posts a success event.
 * _onItemSendingError marks the database record as an error, reloads the failed list and posts a
 * failure event.
 */
package com.zalsabex.bars.manager;

import bolts.Continuation;
import bolts.Task;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadPostSendingItem;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarSendingInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.app.AppContext;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.download.UploadManager;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.bus.EventBus2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class BTBarThreadSendingQueue extends SequentialSendQueue<BTBarThreadPostSendingItem> 
{
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile BTBarThreadSendingQueue __instance = null;
    
    public static BTBarThreadSendingQueue getInstance() 
    {
        if (__instance == null) 
        {
            synchronized (BTBarThreadSendingQueue.class) 
            {
                if (__instance == null) 
                {
                    __instance = new BTBarThreadSendingQueue();
                }    
            }
        }
        
        return __instance;
    }
    
    public BTBarThreadSendingQueue()
    {
    }

    // send error 
    // time out handling
    @Override
    protected void _onItemSendingError(long requestId,
            BTBarThreadPostSendingItem item) 
    {
        Logger.warn("sending error");
        // If the record is no longer in the database, nothing is marked and no failure event is
        // posted.
        DBBarSendingInfo dbBarSendingItem = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if (dbBarSendingItem != null)
        {
            dbBarSendingItem.setStatusError();
            DatabaseManager.getInstance().getBarSendingInfoDao().save(dbBarSendingItem);
            // Reloaded after the save, so the record just marked as an error appears in the capped
            // failed list.
            BTBarThreadSendingManager.getInstance().reloadFromDB();
            EventBus2.getInstance().post("thread_or_post_sent_failure", new NetworkEvent(new RequestId(requestId),null));
        }
    }

    // do real network request
    @Override
    protected int _SendingNow(long requestId, BTBarThreadPostSendingItem item) 
    {
        int timeout = 0;
        int addTime = item.getAddTime();
        // The item's age in seconds must exceed THREAD_SENDING_TIME_OUT; an item exactly at the
        // limit is still sent.
        if(TimeUtils.getCurrentSeconds()-addTime > BarConst.Time.THREAD_SENDING_TIME_OUT)
        {
            // The item is popped before the error is reported, and the -1 return marks this
            // expired case.
            super.pop(requestId, item);
            Logger.error("Over time limit for item:");
            _onItemSendingError(requestId, item);
            timeout = -1;
        }
        else
        {
            final int command = item.getCommand();
            final long itemRequestId = item.getRequestId();
            final byte[] data = item.getData();
            final String[] file = item.getFile();
            if(file != null && file.length > 0)
            {
                // upload file first
                // 1. stage 1, async reload files data
                final Map<String, byte[]> toUpload = new HashMap<String, byte[]>(file.length);
                // Image bytes are loaded on the calling thread before any upload starts; keying by
                // path means a repeated path is uploaded once.
                for(String filePath : file)
                {
                    toUpload.put(filePath, BTBarImageManager.getInstance().loadImageData(filePath));  // reload data
                }
                // 2. stage 2, bulk start up.
                Collection<Task<Void>> loaders = new ArrayList<Task<Void>>();
                for(final Map.Entry<String, byte[]> entry : toUpload.entrySet())
                {
                    // Each upload blocks on a background thread, and a false result is turned into
                    // an exception so the task ends faulted.
                    Task<Void> loader = Task.callInBackground(new Callable<Void>()
                    {
                        @Override
                        public Void call() throws Exception
                        {
                            boolean ret = UploadManager.getInstance().uploadBlocking(entry.getKey(), entry.getValue());
                            if(ret)
                            {
                                return null;
                            }
                            else
                            {
                                throw new Exception("upload failure for id: " + entry.getKey());
                            }
                        }
                    });
                    loaders.add(loader);
                }
                // 3. stage 3, wait until all of them are finished
                Task.whenAll(loaders).continueWithTask(new Continuation<Void, Task<Void>>()
                {
                    @Override
                    public Task<Void> then(Task<Void> t)
                    {
                        final boolean isSuccessful = t.isCompleted() && !t.isFaulted();
                        if(isSuccessful)
                        {
                            Logger.debug("Bar upload file list success");
                            new TCPBarSendingInfoRequest(itemRequestId, command, data).start();
                        }
                        else
                        {
                            Logger.exception(t.getError());
                            Logger.error("Bar upload file error");
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR, null);
            }
            else
            {
                new TCPBarSendingInfoRequest(itemRequestId, command, data).start();
            }
            
            // Computed as soon as the request or uploads are started, not after they finish.
            int baseNetDelay = NetworkUtils.isWifiConnected(AppContext.getContext()) ? 10000 : 20000;
            int uploadDelay = NetworkUtils.isWifiConnected(AppContext.getContext()) ? 3000 : 6000;
            // Wifi gives 10000 plus 3000 per file, otherwise 20000 plus 6000 per file: two files
            // on wifi give 16000, and no files off wifi give 20000. The count uses the raw array
            // length, so repeated paths still count.
            timeout = baseNetDelay + uploadDelay * (file != null ? file.length : 0);
        }
        
        return timeout;
    }

    @Override
    protected void _onAppTerminate(long requestId, BTBarThreadPostSendingItem item) 
    {
    }
    
    public void push(DBBarSendingInfo info)
    {
        BTBarThreadPostSendingItem item = new BTBarThreadPostSendingItem(info);
        // Queued under the item's own request id, which ack and the error hook later use to find
        // it.
        super.push(item.getRequestId(), item);
    }
    
    @Override
    public BTBarThreadPostSendingItem ack(long requestId)
    {
        // Status 0 is the success path of ack(requestId, status).
        return ack(requestId, 0);
    }
    
    public BTBarThreadPostSendingItem ack(long requestId, int status)
    {
        String message = "";
        // Status 0 leaves the message empty for the success lookup below, 16 to 18 map to
        // not-found messages, and any other non-zero status gets the generic error text.
        switch(status) {
        case 0: 
            message = "";
            break;
        case 16:
            message = ResourceUtil.getString(R.string.label_bar_notification_bar_not_found);
            break;
        case 17:
            message = ResourceUtil.getString(R.string.label_bar_notification_thread_not_found);
            break;
        case 18:
            message = ResourceUtil.getString(R.string.label_bar_notification_post_not_found);
            break;
        default:
            message = ResourceUtil.getString(R.string.alert_error);
            break;
        }
        
        // The base ack runs whatever the status; its result may be null, which the checks below
        // allow for.
        BTBarThreadPostSendingItem item = super.ack(requestId);
        // Only status 0 with a found item reaches this; commands 32, 48 and 50 pick the thread
        // sent, post sent and post updated messages, and any other command is logged and gets a
        // generic sent message.
        if (TextUtils.isEmpty(message) && item != null)
        {
            switch(item.getCommand())
            {
            case 32:
                message = ResourceUtil.getString(R.string.bt_bar_thread_sent_successfully);
                break;
            case 48:
                message = ResourceUtil.getString(R.string.bt_bar_post_sent_successfully);
                break;
            case 50:
                message = ResourceUtil.getString(R.string.bt_bar_post_update_sucessfully);
                break;
            default:
                Logger.error("ack with wrong command %d", item.getCommand());
                message = ResourceUtil.getString(R.string.label_sent_successfully);
                break;
            }
        }

        // Status 0 with no item leaves the message empty, so no toast is shown.
        if(!TextUtils.isEmpty(message))
        {
            ToastHelper.show(message);
        }
        
        // A non-zero status shows its toast but neither reloads the failed list nor posts any
        // event here.
        if (status == 0)
        {
            // clear sending info from local db and to put it into failed info items
            BTBarThreadSendingManager.getInstance().reloadFromDB();
            EventBus2.getInstance().post("thread_or_post_sent_successfully", new NetworkEvent(new RequestId(requestId),null));
        }
        
        return item;
    }
    
}
