/*
 * Stand-in for androidx.databinding.ObservableInt (data binding runtime, not served by any
 * registry here), written for this app with only the members its code calls: the constructor with
 * a first value, get() and set() (which tells the registered callbacks). It is an Observable
 * so generated bindings can register on it.
 */
package androidx.databinding;

public class ObservableInt implements Observable {

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    /** Stores the value and, when it differs, tells the callbacks (property id 0: everything). */
    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            callbacks.notifyChange(this, 0);
        }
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
