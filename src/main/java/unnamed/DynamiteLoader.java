/*
 * Declares a Binder interface that asks a loader for module versions and loads a module. A Stub
 * unpacks incoming transactions and a Proxy packs outgoing calls. Both sides must agree on codes
 * and field order. Code 1 carries a wrapped object and a module id and returns an int, code 3 adds
 * a boolean, and code 2 adds an int and returns a wrapped object.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DynamiteLoader extends IInterface {
    /**
     * Sent as transaction 1; the reply holds a single int.
     */
    int getModuleVersion(ObjectWrapper object, String moduleId) throws RemoteException;

    /**
     * Sent as transaction 3, with the boolean written through ParcelHelper after the module id.
     */
    int getModuleVersionWithFlag(ObjectWrapper object, String moduleId, boolean load) throws RemoteException;

    /**
     * Sent as transaction 2; the reply holds a binder that is turned back into an ObjectWrapper.
     */
    ObjectWrapper loadModule(ObjectWrapper object, String moduleId, int moduleVersion) throws RemoteException;

    abstract class Stub extends BinderStub implements DynamiteLoader {
        public static DynamiteLoader asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder created in this process returns its own implementation here, so calls skip
            // marshalling; any other result falls through to a Proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoader");
            if (queryLocalInterface instanceof DynamiteLoader) {
                return (DynamiteLoader) queryLocalInterface;
            }
            return new Proxy(binder);
        }

        protected Stub() {
            super("com.google.android.gms.dynamite.IDynamiteLoader");
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int moduleVersion;
            // Each case reads its arguments in the exact order the Proxy writes them, and any code
            // other than 1, 2 or 3 returns false to mark it not handled.
            switch (code) {
                case 1:
                    moduleVersion = getModuleVersion(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                    // The no-exception header must come before the result, because the reply is
                    // read header first.
                    reply.writeNoException();
                    reply.writeInt(moduleVersion);
                    return true;
                case 2:
                    ObjectWrapper module = loadModule(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt());
                    reply.writeNoException();
                    ParcelHelper.writeStrongInterface(reply, module);
                    return true;
                case 3:
                    moduleVersion = getModuleVersionWithFlag(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), ParcelHelper.readBoolean(data));
                    reply.writeNoException();
                    reply.writeInt(moduleVersion);
                    return true;
                default:
                    return false;
            }
        }

        public static class Proxy extends BinderProxy implements DynamiteLoader {
            Proxy(IBinder remote) {
                super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
            }

            @Override
            public int getModuleVersion(ObjectWrapper wrappedApp, String moduleId) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelHelper.writeStrongInterface(data, wrappedApp);
                data.writeString(moduleId);
                Parcel reply = transactAndReadException(1, data);
                int version = reply.readInt();
                // The version is read before recycle, since a recycled Parcel must not be read
                // again.
                reply.recycle();
                return version;
            }

            @Override
            public int getModuleVersionWithFlag(ObjectWrapper wrappedApp, String moduleId, boolean retrieveMaxRemoteVersion) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelHelper.writeStrongInterface(data, wrappedApp);
                data.writeString(moduleId);
                ParcelHelper.writeBoolean(data, retrieveMaxRemoteVersion);
                Parcel reply = transactAndReadException(3, data);
                int version = reply.readInt();
                reply.recycle();
                return version;
            }

            @Override
            public ObjectWrapper loadModule(ObjectWrapper wrappedApp, String moduleId, int desiredCrossModuleVersion) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelHelper.writeStrongInterface(data, wrappedApp);
                data.writeString(moduleId);
                data.writeInt(desiredCrossModuleVersion);
                Parcel reply = transactAndReadException(2, data);
                ObjectWrapper module = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return module;
            }
        }
    }
}
