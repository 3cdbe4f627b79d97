package app.wire;

import output.WireWriter;
import output.TypeWriter;

public final class FixedTagWriter implements TypeWriter<Object> {
    public final int tag;

    public FixedTagWriter(int tag) {
        this.tag = tag;
    }

    /**
     * Both the tag argument and the item are ignored. Only the constructor's tag is written.
     */
    @Override
    public final void write(WireWriter writer, int tag, Object item) {
        writer.type = 23;
        writer.tag = this.tag;
    }
}
