/*
 * A Channel that also reports the remote peer's address and port.
 */
package net.jalvovia;

import java.net.InetAddress;

public interface SocketChannel 
        extends Channel {

    public abstract InetAddress getRemoteAddress();
    
    public abstract int getRemotePort();

}
