/*
 * Pairs a save-slot key with its shown name. toString returns the name, so list adapters display
 * the name.
 */
package app.game.core.record;

public class RecordEntry {

    public String key;
    public String value;

    public RecordEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
