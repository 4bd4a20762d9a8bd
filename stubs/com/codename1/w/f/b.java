// Stand-in for the framework's DefaultListModel: a list of items with a selected index and selection listeners.
package com.codename1.w.f;

import java.util.ArrayList;
import java.util.List;

public class b<T> {
    private final List<T> items;
    private final List<com.codename1.w.b.h> selectionListeners = new ArrayList<>();
    private int selectedIndex;

    public b(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    public int a() {
        return items.size();
    }

    public void a(com.codename1.w.b.h listener) {
        selectionListeners.add(listener);
    }

    /**
     * The item is replaced without any data-change event, while the framework's DefaultListModel
     * notifies its data listeners.
     */
    public void a(int index, T item) {
        items.set(index, item);
    }

    public int b() {
        return selectedIndex;
    }

    public void c(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        for (com.codename1.w.b.h listener : new ArrayList<>(selectionListeners)) {
            listener.a(old, index);
        }
    }

    public T getItemAt(int index) {
        return items.get(index);
    }
}
