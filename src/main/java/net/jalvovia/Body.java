/*
 * Contract for a message body. Its content can be written to a stream or read through openStream,
 * and it reports whether its length is known, whether it is chunked, its content type, its
 * trailers and whether it is empty.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Body {

    public abstract boolean isKnownLength();
    
    public abstract boolean isChunked();
    
    public abstract void writeTo(OutputStream outputStream) throws IOException;
    
    @Deprecated()
    public abstract void consume() throws IOException;
    
    public abstract long getContentLength();
    
    public abstract InputStream openStream() throws IOException;
    
    public abstract HeaderField getContentType();
    
    public abstract HeaderField getTrailers();
    
    public abstract boolean isEmpty();

}
