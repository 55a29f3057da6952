package com.zalsabex.bars.util;

public class BarUtils {
	/**
	 * Bit 0x1 marks a thread sticky; the other bits of value are kept, so calls for sticky and
	 * full sticky can be chained on one flag.
	 */
	public static int setThreadSticky(int value, boolean isSticky) {
		if(isSticky) {
			value |= 0x1;
		} else {
			value &= ~0x1;
		}
		return value;
	}
	
	/**
	 * Bit 0x8 marks full sticky, independent of bit 0x1; for example 0 with both set gives 9.
	 */
	public static int setThreadFullSticky(int value, boolean isFullSticky) {
		if(isFullSticky) {
			value |= 0x8;
		} else {
			value &= ~0x8;
		}
		return value;
	}
	
	/**
	 * is current thread is sticky according current bar thread flag.
	 * @param barThreadFlag bar thread flag
	 * @return if current thread was sticky
	 */
	public static boolean isThreadSticky(int barThreadFlag) {
		return  (barThreadFlag & 0x1) != 0;
	}
	
	/**
	 * is current thread is full sticky according current bar thread flag.
	 * @param barThreadFlag bar thread flag
	 * @return if current thread was full sticky
	 */
	public static boolean isThreadFullSticky(int barThreadFlag) {
		return (barThreadFlag & 0x8) != 0;
	}

}
