/*
 * Returns a rising sequence that starts one above the TimeUtil.now() value taken when the class
 * loads.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.util.TimeUtil;

public class BBItemOrderGenerate {
    private static long m_generateBase = TimeUtil.now();
    
    public static long createOne(){
        m_generateBase += 1;
        return m_generateBase;
    }
}
