/*
 * Builds error codes with ErrorCodeBuilder and checks the exact strings: the module, then the type
 * part, then any extension, plus the description that is put in front of the code.
 */
package com.drasano.code;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeBuilderTest {

    @Test
    public void keepsTheHighestInitializationTypeAndShowsTheCode() {
        // Two initialization types are set, yet the built code holds a single type part, so the
        // builder keeps one of them rather than appending both.
        ErrorCodeBuilder builder = ErrorCodeBuilder.create().withModule("01")
                .withInitializationErrorType(InitializationErrorTypes.HTTP_FAILURE)
                .withInitializationErrorType(InitializationErrorTypes.OSS_VOID_FAILURE)
                .withExtension("x");

        assertEquals("0110x", builder.build());
        assertEquals("Boot failed, 0110x", builder.buildInfo().getSimpleDescription("Boot failed"));
        // An empty description is replaced by a built-in default text placed before the code.
        assertEquals("短链接竞速失败, 0110x", builder.buildInfo().getSimpleDescription(""));
    }

    @Test
    public void mediaUploadCodeCarriesTheMessageKind() {
        ErrorCodeBuilder builder = ErrorCodeBuilder.create().withModule("08")
                .withMediaSubModule("12")
                .withMediaErrorType(MediaErrorTypes.UPLOAD_MINIO_UPLOAD);

        // The expected code starts with the module and media sub-module passed in; the media error
        // type supplies the rest.
        assertEquals("081211", builder.build());
    }
}
