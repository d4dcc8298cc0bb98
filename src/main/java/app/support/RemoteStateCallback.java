/*
 * Declares three binder-interface setters for muted, looping and source-name state, each able to
 * throw RemoteException.
 */
package app.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStateCallback extends IInterface {

    void setMuted(boolean state) throws RemoteException;

    void setLooping(boolean state) throws RemoteException;

    void setSourceName(String name) throws RemoteException;
}
