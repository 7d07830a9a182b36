/*
 * Holds four shared serializers; each passes constructor argument 0 or 1 depending on the flag
 * m_2.a, which is read once when the class initialises.
 */
package serialization;

import serialization.i_2;
import serialization.j_2;

import ga0.m_2;
import ga0.q_2;
import ga0.r_2;

public abstract class SerializerConstants {
    public static final q_2 stringSerializer = m_2.a ? new q_2(0, j_2.e) : new q_2(1, j_2.e);
    public static final q_2 intSerializer = m_2.a ? new q_2(0, j_2.f) : new q_2(1, j_2.f);
    public static final r_2 longSerializer = m_2.a ? new r_2(0, i_2.e) : new r_2(1, i_2.e);
    public static final r_2 doubleSerializer = m_2.a ? new r_2(0, i_2.f) : new r_2(1, i_2.f);
}
