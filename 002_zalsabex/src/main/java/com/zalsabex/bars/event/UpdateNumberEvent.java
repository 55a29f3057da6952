/*
 * Bus event carrying a new number together with the BTBarUserTabContent.Type it belongs to, both
 * final.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.ui.user.BTBarUserTabContent.Type;
import com.veltenex.bus.event.BusEvent;

/**
 * 更改数字时触发
 */
public class UpdateNumberEvent extends BusEvent{

    public final Type type;
    public final int number;
    
    public UpdateNumberEvent(Type type, int number)
    {
        this.type=type;
        this.number=number;
    }
}
