/*
 * Builds four edge elements and fits them around an edited layer. The constructor creates, styles
 * and attaches the edges once. layoutEdges then copies the layer's W0 and V0 into the frame,
 * stretches the edges from the frame's values and attaches the frame to that layer.
 */
package app.photoeditor.sticker;

public class BorderFrame extends o.a.c.e.a {
    public o.a.c.e.a topEdge;
    public o.a.c.e.a rightEdge;
    public o.a.c.e.a leftEdge;
    public o.a.c.e.a bottomEdge;

    public BorderFrame(float cx, float cy, float width, float height, o.a.e.e.e_2 scene) {
        super(cx, cy, width, height, scene);
        topEdge = new o.a.c.e.a(0, 0, 10, 2, scene);
        rightEdge = new o.a.c.e.a(0, 0, 2, 10, scene);
        leftEdge = new o.a.c.e.a(0, 0, 2, 10, scene);
        bottomEdge = new o.a.c.e.a(0, 0, 10, 2, scene);
        topEdge.C0(o.a.g.g.a.j);
        rightEdge.C0(o.a.g.g.a.j);
        leftEdge.C0(o.a.g.g.a.j);
        bottomEdge.C0(o.a.g.g.a.j);
        X(topEdge);
        X(rightEdge);
        X(leftEdge);
        X(bottomEdge);
    }

    public void layoutEdges(EditableItem editedLayer) {
        d0();
        c1(editedLayer.W0());
        b1(editedLayer.V0());
        topEdge.c1(W0());
        bottomEdge.c1(W0());
        rightEdge.b1(V0());
        leftEdge.b1(V0());
        // The offset is the frame's W0 minus the edge's own W0. For example, a frame W0 of 200 and
        // an edge W0 of 2 give 198.
        leftEdge.J0(W0() - leftEdge.W0());
        bottomEdge.K0(V0() - bottomEdge.V0());
        editedLayer.X(this);
    }
}
