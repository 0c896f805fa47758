/*
 * A Channel that carries Frame objects: writeFrame and flush send them, readFrame hands incoming
 * ones to a ReadCallback, and hasPendingData checks a given stream id. It also holds a peer
 * message and an event handler.
 */
package net.jalvovia;

import java.io.IOException;

public interface Transport 
        extends net.jalvovia.Channel {

    public abstract HttpMessage getPeerMessage();
    
    public abstract boolean hasPendingData(int StreamId) throws IOException;
    
    public abstract void setEventHandler(HttpMessage handler);
    
    public abstract void writeFrame(Frame frame) throws IOException;
    
    public abstract void flush() throws IOException;
    
    public abstract void readFrame(ReadCallback callback) throws IOException;

}
