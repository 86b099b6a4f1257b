/*
 * Stand-in for androidx.databinding.ObservableField (data binding runtime, not served by any
 * registry here), written for this app with only the members its code calls: the constructor with
 * a first value and get(). It is an Observable so generated bindings can register on it.
 */
package androidx.databinding;

public class ObservableField<T> implements Observable {

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private final T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
