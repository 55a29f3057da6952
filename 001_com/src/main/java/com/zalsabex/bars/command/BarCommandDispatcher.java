/*
 * Routes each bar request by its first byte to a registered handler and passes it the remaining
 * bytes; loading this class fills that handler table through BarProcessorRegistrar.
 */
package com.zalsabex.bars.command;

import com.veltenex.callsignal.SubCommandHandler;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

/**
 * BarCommandDispatcher is responsible for dispatching bar
 * request to corresponding bar processor based on
 * sub command byte
 *
 */
public final class BarCommandDispatcher extends SubCommandHandler {
  
  
  private static BarCommandDispatcher instance = new BarCommandDispatcher();
  
  static {
    // This must stay after the instance initializer: registerAll calls getInstance, which here
    // returns that object, whereas reversed, getInstance would create one object and the
    // initializer would then replace it.
    BarProcessorRegistrar.registerAll();
  }
  
  public static BarCommandDispatcher getInstance() {
    if (instance == null) {
      instance = new BarCommandDispatcher();
    }
    return instance;
  }
  
  @Override
  public final int getId() {
    return 163;
  }

  @Override
  public final void receive(byte[] data, int dataLength) {
    // Masking reads the byte as 0 to 255, so a byte of -93 selects slot 163.
    int subCommand = data[0] & 0xFF;
    
    CommandHandler handler = processors[subCommand];
    if (handler == null) {
      AppLog.error("Can not get the sub command:%d, may be you forget to register such processor?", subCommand);
    } else {
      AppLog.debug("Call processor in " + handler.getClass().getSimpleName());
      handler.process(data, 1, dataLength-1);
    }
  }
}
