/*
 * A single multipart form field. It is either a plain name and value pair, or a JPEG file body
 * under the field name image, with value used as the filename.
 */
package network.upload;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class FormPart {
    public RequestBody body;
    public final String name;
    public final String value;

    public FormPart(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public FormPart(File file, String value) {
        this.name = "image";
        this.value = value;
        this.body = RequestBody.create(MediaType.parse("image/jpeg"), file);
    }
}
