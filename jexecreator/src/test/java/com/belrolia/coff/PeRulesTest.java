package com.belrolia.coff;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Rules of the PE engine. */
public class PeRulesTest {
    /**
     * The second call has the same type, name and language without replace, so the entry must be
     * refused, not overwritten.
     */
    @Test(expected = IllegalArgumentException.class)
    public void addingAnExistingResourceWithoutReplaceFails() {
        ResourceDirectory dir = new ResourceDirectory();
        ResourceDirectoryEx.updateResource(dir, 10, 2001, 0, new byte[1], false);
        ResourceDirectoryEx.updateResource(dir, 10, 2001, 0, new byte[2], false);
    }

    /**
     * Hand checksum: 16-bit words are added with the carry folded back, CheckSum is skipped, and
     * the file length comes last.
     */
    @Test
    public void checkSumByHand() {
        byte[] b = new byte[95];
        b[0] = (byte) 0xFF; b[1] = (byte) 0xFF; // 0xFFFF
        b[2] = 2;        // + 2 = 0x10001, carried round: 0x0002
        b[0x3C] = 2;     // e_lfanew 2: + 2 = 4, the CheckSum field at 2 + 88 = 90
        b[88] = 1;       // + 1 = 5
        for (int i = 90; i < 94; i++)
            b[i] = 0x7F; // the CheckSum field, left out
        b[94] = 5;       // the odd last byte: + 5 = 10
        // The folded sum 10 plus the length 95 gives 105.
        assertEquals(10 + 95, PeWriter.getCheckSum(new RandomAccessDataByteArray(b)));
    }
}
