package com.privania.yonglivehelper;

import com.privania.yonglivehelper.Util.FileUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FileUtilsTest extends AppTestBase {

    @Test
    public void decodeString() {
        assertEquals("提词", FileUtils.decodeString(FileUtils.encode("提词")));
        // Text that is not base64 gives "" rather than an exception.
        assertEquals("", FileUtils.decodeString("abcde"));
    }
}
