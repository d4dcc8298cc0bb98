// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package b9;

/** Line data: one or more lines. */
public class d_2 extends b_2 {
    public d_2(e_2... sets) {
        for (e_2 set : sets) {
            i.add(set);
        }
        f();
    }
}
