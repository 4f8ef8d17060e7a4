/*
 * Wraps any value in an ObjectWrapper binder and can recover it. unwrap returns the value directly
 * for its own wrappers. For any other binder it reads the single non-synthetic field of the
 * binder's class by reflection.
 */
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
        int nonSyntheticCount = 0;
        int index = 0;
        // After the loop, requireField is the last non-synthetic field, because a synthetic field
        // carries the previous value forward; fields {value, synthetic} give value and a count of
        // 1.
        while (index < length) {
            Field field = declaredFields[index];
            if (field.isSynthetic()) {
                field = requireField;
            } else {
                nonSyntheticCount++;
            }
            index++;
            requireField = field;
        }
        // The count check runs first, so requireField is never null below; the message counts all
        // declared fields, synthetic ones included.
        if (nonSyntheticCount != 1) {
            throw new IllegalArgumentException("Unexpected number of IObjectWrapper declared fields: " + declaredFields.length);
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
        return new ObjectWrapperImpl<T>(value);
    }
}
