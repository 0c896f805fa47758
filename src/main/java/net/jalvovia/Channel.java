/*
 * Contract for a closable connection that has a timeout, an open state and a shutdown separate
 * from close.
 */
package net.jalvovia;

import java.io.Closeable;
import java.io.IOException;

public interface Channel 
        extends Closeable {

    public abstract boolean isOpen();
    
    public abstract void setTimeout(int millis);
    
    public abstract void shutdown() throws IOException;
    
    public abstract boolean isShutdown();
    
    /**
     * Redeclared without throws IOException, so callers of close need not catch a checked
     * exception.
     */
    @Override
    public abstract void close();

}
