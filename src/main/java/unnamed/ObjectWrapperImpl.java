package unnamed;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapperImpl<T> extends ObjectWrapper.Stub {
    private final T value;

    private ObjectWrapperImpl(T value) {
        this.value = value;
    }

    public static <T> T unwrap(ObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapperImpl) {
            return (T) ((ObjectWrapperImpl) wrapper).value;
        }
        IBinder binder = wrapper.asBinder();
        Field[] declaredFields = binder.getClass().getDeclaredFields();
        Field requireField = null;
        int length = declaredFields.length;
        int i = 0;
        int num_oracle_synthetics = 0;
        while (num_oracle_synthetics < length) {
            Field field = declaredFields[num_oracle_synthetics];
            if (field.isSynthetic()) {
                field = requireField;
            } else {
                i++;
            }
            num_oracle_synthetics++;
            requireField = field;
        }
        if (i != 1) {
            int length2 = declaredFields.length;
            throw new IllegalArgumentException(new StringBuilder(64).append("Unexpected number of IObjectWrapper declared fields: ").append(length2).toString());
        } else if (requireField.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        } else {
            requireField.setAccessible(true);
            try {
                return (T) requireField.get(binder);
            } catch (NullPointerException e) {
                throw new IllegalArgumentException("Binder object is null.", e);
            } catch (IllegalAccessException e2) {
                throw new IllegalArgumentException("Could not access the field in remoteBinder.", e2);
            }
        }
    }

    public static <T> ObjectWrapper wrap(T value) {
        return new ObjectWrapperImpl(value);
    }
}
