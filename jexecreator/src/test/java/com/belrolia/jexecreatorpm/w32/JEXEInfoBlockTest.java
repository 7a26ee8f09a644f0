/*
 * Expects JEXEInfoBlock.setValue to throw BuildingException when reqVersion is given a
 * sixteen-character value after a fifteen-character one.
 */
package com.belrolia.jexecreatorpm.w32;

import com.belrolia.jexecreatorpm.BuildingException;

import org.junit.Test;

public class JEXEInfoBlockTest {
    @Test(expected = BuildingException.class)
    public void aValueMustLeaveRoomForItsNul() throws Exception {
        JEXEInfoBlock jib = new JEXEInfoBlock();
        jib.setValue(jib.reqVersion, "123456789012345");
        jib.setValue(jib.reqVersion, "1234567890123456");
    }
}
