/*
 * Builds fixed tables of integer attribute ids, each held in an int array, along with int
 * positions that pick single entries out of them. Nothing here computes anything: the static
 * initializer assigns every field once, first the position constants and then the arrays, when the
 * class is first initialized. A caller reads an array field and subscripts it with an INDEX
 * constant whose name repeats that array's name; against any other array the same number picks an
 * unrelated entry. There are no methods, and no field's value is built from another field.
 */
package app.resources;

/**
 * Attribute id sets for styled views, each followed by the indexes of its entries.
 * A set is named by its first attribute id in hex; where several sets start with the
 * same id, the entry count is added, and "_ALT" marks a later set that would otherwise
 * share a name. An index constant carries the name of the set it indexes into.
 */
public final class ResourceIds {
    /**
     * Every field here is a blank final that gets its value in the static block below rather than
     * at its declaration, so none is a compile-time constant. Other classes therefore read the
     * value from this class at run time instead of copying the number into their own code, and the
     * first such read initializes the whole class. These constants also cannot serve as case
     * labels in a switch. Each index constant's value equals the number after INDEX_ in its name,
     * so this one holds 3.
     */
    public static final int ATTRS_7F040053_INDEX_3;
    /**
     * Meant for its own set only: ATTRS_01010034_LEN42[ATTRS_01010034_LEN42_INDEX_3] reads
     * position 3, and positions 0 to 3 there are 16842804, 16842901, 16842904 and 16842923, so the
     * result is 16842923. The same value 3 used on ATTRS_01010034_LEN7, which starts with the same
     * id, reads 16843119 instead, because the two arrays list different ids after their shared
     * first entry.
     */
    public static final int ATTRS_01010034_LEN42_INDEX_3;
    /**
     * Together with ATTRS_7F040291_INDEX_1, this covers both entries of ATTRS_7F040291, which are
     * 2130969233 and 2130969234. The first of these is 0x7F040291 in decimal: 0x7F040000 is
     * 2130968576, and adding 0x291 (657) gives 2130969233. That first entry is what the set's name
     * records.
     */
    public static final int ATTRS_7F040291_INDEX_0;
    public static final int ATTRS_01010220_INDEX_2;
    public static final int ATTRS_010101E5_INDEX_2;
    public static final int ATTRS_01010155_INDEX_0;
    public static final int ATTRS_7F040141_INDEX_4;
    /**
     * ATTRS_7F04046E has 26 entries, and constants exist for every position from 0 to 25, split
     * between this run and the later one. Position and id do not advance in step throughout.
     * Subtracting 2130969710 from an id gives its position for positions 0 to 21. The array then
     * skips 2130969732 and 2130969734, so position 24 (this constant) holds 2130969736, which is
     * 26 above the first id.
     */
    public static final int ATTRS_7F04046E_INDEX_24;
    /**
     * The constants for the 67-entry ATTRS_0101000E_LEN67 are spread over the whole declaration
     * list: positions 0 to 32 come further down, and 33 to 66 are interleaved from here on.
     * Positions 57 and 58 have no constant at all. Those two slots hold 2130969596 and 2130969604,
     * so code that needs them has to use the literal position numbers.
     */
    public static final int ATTRS_0101000E_LEN67_INDEX_33;
    public static final int ATTRS_7F040053_INDEX_4;
    public static final int ATTRS_01010034_LEN42_INDEX_4;
    public static final int ATTRS_7F040291_INDEX_1;
    public static final int ATTRS_01010220_INDEX_3;
    public static final int ATTRS_010101E5_INDEX_3;
    public static final int ATTRS_01010155_INDEX_1;
    public static final int ATTRS_7F040141_INDEX_5;
    public static final int ATTRS_7F04046E_INDEX_25;
    public static final int ATTRS_0101000E_LEN67_INDEX_34;
    public static final int ATTRS_7F040053_INDEX_5;
    public static final int ATTRS_01010034_LEN42_INDEX_5;
    public static final int ATTRS_01010220_INDEX_4;
    public static final int ATTRS_010101E5_INDEX_4;
    public static final int ATTRS_01010155_INDEX_2;
    public static final int ATTRS_7F040141_INDEX_6;
    public static final int ATTRS_0101000E_LEN67_INDEX_35;
    public static final int ATTRS_7F040053_INDEX_6;
    public static final int ATTRS_01010034_LEN42_INDEX_6;
    public static final int ATTRS_01010220_INDEX_5;
    public static final int ATTRS_010101E5_INDEX_5;
    public static final int ATTRS_01010155_INDEX_3;
    /**
     * This is the first gap in the run for ATTRS_7F040141. INDEX_6 is followed by INDEX_9, so
     * positions 7 and 8, which hold 2130969596 and 2130969604, get no constant. Position 9, picked
     * by this constant, holds 2130969677. The array's eleven entries end at position 10.
     */
    public static final int ATTRS_7F040141_INDEX_9;
    /**
     * ATTRS_01010095 has 16 entries, but constants exist only for positions 0 to 10, 12 and 14.
     * Positions 11, 13 and 15, which hold 16844165, 2130969111 and 2130969804, have none. Position
     * 0 holds 16842901, which is 0x01010095, the id in the set's name.
     */
    public static final int ATTRS_01010095_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_36;
    public static final int ATTRS_7F040053_INDEX_7;
    public static final int ATTRS_01010034_LEN42_INDEX_7;
    public static final int ATTRS_010101E5_INDEX_6;
    public static final int ATTRS_01010155_INDEX_4;
    public static final int ATTRS_7F040141_INDEX_10;
    public static final int ATTRS_01010095_INDEX_1;
    public static final int ATTRS_0101000E_LEN67_INDEX_37;
    public static final int ATTRS_7F040053_INDEX_8;
    public static final int ATTRS_01010034_LEN42_INDEX_8;
    /**
     * Constants for ATTRS_010100D4_LEN22 cover positions 0 to 16 and 19 to 21. Positions 17 and 18
     * hold 2130969596 and 2130969604 and are left without one. Three arrays begin with 16842964
     * (LEN3, LEN8 and LEN22), so the LEN22 in this name is what ties these constants to the
     * 22-entry array.
     */
    public static final int ATTRS_010100D4_LEN22_INDEX_0;
    public static final int ATTRS_010101E5_INDEX_7;
    public static final int ATTRS_01010095_INDEX_2;
    public static final int ATTRS_0101000E_LEN67_INDEX_38;
    public static final int ATTRS_7F040053_INDEX_9;
    public static final int ATTRS_01010034_LEN42_INDEX_9;
    public static final int ATTRS_010100D4_LEN22_INDEX_1;
    /**
     * ATTRS_010101E5 has 13 entries, and its constants jump from INDEX_7 to INDEX_11. Positions 8,
     * 9 and 10, which hold 2130969596, 2130969604 and 2130969668, have no constant. Position 11
     * holds 2130969677.
     */
    public static final int ATTRS_010101E5_INDEX_11;
    /**
     * These constants belong to ATTRS_7F04005B_LEN14, not to ATTRS_7F04005B_LEN16. Both arrays
     * start with 2130968667 and 2130969002, so positions 0 and 1 agree. At position 2, however,
     * LEN14 holds 2130969183 while LEN16 holds 2130969050. Constants 0 to 13 cover all fourteen
     * entries of LEN14; no constant in this class points into LEN16.
     */
    public static final int ATTRS_7F04005B_LEN14_INDEX_0;
    public static final int ATTRS_01010095_INDEX_3;
    public static final int ATTRS_0101000E_LEN67_INDEX_39;
    public static final int ATTRS_7F040053_INDEX_10;
    public static final int ATTRS_01010034_LEN42_INDEX_10;
    public static final int ATTRS_010100D4_LEN22_INDEX_2;
    public static final int ATTRS_010101E5_INDEX_12;
    public static final int ATTRS_7F04005B_LEN14_INDEX_1;
    public static final int ATTRS_01010095_INDEX_4;
    public static final int ATTRS_0101000E_LEN67_INDEX_40;
    public static final int ATTRS_7F040053_INDEX_11;
    public static final int ATTRS_01010034_LEN42_INDEX_11;
    public static final int ATTRS_010100D4_LEN22_INDEX_3;
    public static final int ATTRS_7F04005B_LEN14_INDEX_2;
    /**
     * ATTRS_0101011F_LEN10 and ATTRS_0101011F_LEN22 both begin with 16843039, so only the LEN10
     * part of this name marks the ten-entry array as its target. Constants 0 to 9 cover every
     * position in that array.
     */
    public static final int ATTRS_0101011F_LEN10_INDEX_0;
    public static final int ATTRS_01010095_INDEX_5;
    public static final int ATTRS_0101000E_LEN67_INDEX_41;
    public static final int ATTRS_01010034_LEN42_INDEX_12;
    public static final int ATTRS_010100D4_LEN22_INDEX_4;
    public static final int ATTRS_01010107_LEN11_INDEX_0;
    public static final int ATTRS_7F04005B_LEN14_INDEX_3;
    public static final int ATTRS_0101011F_LEN10_INDEX_1;
    public static final int ATTRS_01010095_INDEX_6;
    public static final int ATTRS_0101000E_LEN67_INDEX_42;
    /**
     * The constants for ATTRS_01010139 start at 1. Position 0, which holds 16843065 (the set's own
     * named id, 0x01010139), has no constant. Positions 1 to 8 cover the rest of the nine entries.
     */
    public static final int ATTRS_01010139_INDEX_1;
    public static final int ATTRS_01010034_LEN42_INDEX_13;
    public static final int ATTRS_010100D4_LEN22_INDEX_5;
    public static final int ATTRS_01010107_LEN11_INDEX_1;
    public static final int ATTRS_7F04005B_LEN14_INDEX_4;
    public static final int ATTRS_0101011F_LEN10_INDEX_2;
    public static final int ATTRS_01010095_INDEX_7;
    public static final int ATTRS_0101000E_LEN67_INDEX_43;
    public static final int ATTRS_01010139_INDEX_2;
    public static final int ATTRS_01010034_LEN42_INDEX_14;
    public static final int ATTRS_010100D4_LEN22_INDEX_6;
    public static final int ATTRS_01010107_LEN11_INDEX_2;
    public static final int ATTRS_7F04005B_LEN14_INDEX_5;
    public static final int ATTRS_0101011F_LEN10_INDEX_3;
    public static final int ATTRS_01010095_INDEX_8;
    public static final int ATTRS_0101000E_LEN67_INDEX_44;
    public static final int ATTRS_01010139_INDEX_3;
    public static final int ATTRS_01010034_LEN42_INDEX_15;
    public static final int ATTRS_010100D4_LEN22_INDEX_7;
    public static final int ATTRS_01010107_LEN11_INDEX_3;
    public static final int ATTRS_7F04005B_LEN14_INDEX_6;
    public static final int ATTRS_0101011F_LEN10_INDEX_4;
    public static final int ATTRS_01010095_INDEX_9;
    public static final int ATTRS_0101000E_LEN67_INDEX_45;
    public static final int ATTRS_01010139_INDEX_4;
    public static final int ATTRS_01010034_LEN42_INDEX_16;
    public static final int ATTRS_010100D4_LEN22_INDEX_8;
    public static final int ATTRS_01010107_LEN11_INDEX_4;
    public static final int ATTRS_7F04005B_LEN14_INDEX_7;
    public static final int ATTRS_0101011F_LEN10_INDEX_5;
    public static final int ATTRS_01010095_INDEX_10;
    public static final int ATTRS_0101000E_LEN67_INDEX_46;
    public static final int ATTRS_01010139_INDEX_5;
    public static final int ATTRS_01010034_LEN42_INDEX_17;
    public static final int ATTRS_010100D4_LEN22_INDEX_9;
    /**
     * For ATTRS_01010107_LEN11 the run goes from INDEX_4 straight to INDEX_6. Position 5 holds
     * 2130968731, and no constant names it. The same id sits at position 2 of the shorter
     * ATTRS_01010107_LEN4 and at position 0 of ATTRS_7F04009B.
     */
    public static final int ATTRS_01010107_LEN11_INDEX_6;
    public static final int ATTRS_7F04005B_LEN14_INDEX_8;
    public static final int ATTRS_0101011F_LEN10_INDEX_6;
    public static final int ATTRS_01010095_INDEX_12;
    public static final int ATTRS_0101000E_LEN67_INDEX_47;
    public static final int ATTRS_01010139_INDEX_6;
    public static final int ATTRS_01010034_LEN42_INDEX_18;
    /**
     * ATTRS_7F040069_LEN2 is {2130968681, 2130968682}, and ATTRS_7F040069_LEN1 is {2130968681}.
     * Both INDEX_0 constants are 0 and read the same id. Only the LEN2 set also has an INDEX_1,
     * and using it on the one-entry array throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F040069_LEN2_INDEX_0;
    public static final int ATTRS_010100D4_LEN22_INDEX_10;
    public static final int ATTRS_01010107_LEN11_INDEX_7;
    public static final int ATTRS_7F04005B_LEN14_INDEX_9;
    public static final int ATTRS_0101011F_LEN10_INDEX_7;
    public static final int ATTRS_01010095_INDEX_14;
    public static final int ATTRS_0101000E_LEN67_INDEX_48;
    public static final int ATTRS_01010139_INDEX_7;
    public static final int ATTRS_01010034_LEN42_INDEX_19;
    public static final int ATTRS_7F040069_LEN2_INDEX_1;
    public static final int ATTRS_010100D4_LEN22_INDEX_11;
    public static final int ATTRS_01010107_LEN11_INDEX_8;
    public static final int ATTRS_7F04005B_LEN14_INDEX_10;
    public static final int ATTRS_0101011F_LEN10_INDEX_8;
    public static final int ATTRS_0101000E_LEN67_INDEX_49;
    public static final int ATTRS_01010139_INDEX_8;
    public static final int ATTRS_01010034_LEN42_INDEX_20;
    public static final int ATTRS_010100D4_LEN22_INDEX_12;
    public static final int ATTRS_01010107_LEN11_INDEX_9;
    public static final int ATTRS_7F04005B_LEN14_INDEX_11;
    public static final int ATTRS_0101011F_LEN10_INDEX_9;
    /**
     * ATTRS_7F0404C7 has the single entry 2130969799, so 0 is its only valid position.
     */
    public static final int ATTRS_7F0404C7_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_50;
    public static final int ATTRS_01010034_LEN42_INDEX_21;
    public static final int ATTRS_010100D4_LEN22_INDEX_13;
    public static final int ATTRS_01010107_LEN11_INDEX_10;
    public static final int ATTRS_7F04005B_LEN14_INDEX_12;
    public static final int ATTRS_0101000E_LEN67_INDEX_51;
    public static final int ATTRS_01010034_LEN42_INDEX_22;
    public static final int ATTRS_7F040069_LEN1_INDEX_0;
    public static final int ATTRS_010100D4_LEN22_INDEX_14;
    public static final int ATTRS_7F04005B_LEN14_INDEX_13;
    /**
     * Reads the first entry of ATTRS_0101000E_LEN67, which is 16842766, that is 0x01010000
     * (16842752) plus 0x0E. Three other arrays also start with this id: LEN6, LEN17 and LEN22. At
     * position 1, LEN67 holds 16842906 while LEN22 holds 16842788.
     */
    public static final int ATTRS_0101000E_LEN67_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_52;
    /**
     * ATTRS_01010140 is {16843072, 2130969188}. The id 16843072 is at position 0 here but at
     * position 1 of ATTRS_0101013F_LEN13. A position is always relative to one array, never to the
     * id it happens to hold.
     */
    public static final int ATTRS_01010140_INDEX_0;
    public static final int ATTRS_01010034_LEN42_INDEX_23;
    public static final int ATTRS_010100D4_LEN22_INDEX_15;
    public static final int ATTRS_0101000E_LEN67_INDEX_1;
    public static final int ATTRS_0101000E_LEN67_INDEX_53;
    public static final int ATTRS_01010140_INDEX_1;
    public static final int ATTRS_01010034_LEN42_INDEX_24;
    public static final int ATTRS_010100D4_LEN22_INDEX_16;
    /**
     * ATTRS_7F04018A has five entries: 2130968970, 2130968972, 2130968973, 2130968975 and
     * 2130969224. Constants exist only for positions 0 to 3, so the last entry, at position 4, has
     * none.
     */
    public static final int ATTRS_7F04018A_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_2;
    public static final int ATTRS_0101000E_LEN67_INDEX_54;
    public static final int ATTRS_01010034_LEN42_INDEX_25;
    public static final int ATTRS_010100D4_LEN22_INDEX_19;
    public static final int ATTRS_7F04018A_INDEX_1;
    public static final int ATTRS_0101000E_LEN67_INDEX_3;
    public static final int ATTRS_0101000E_LEN67_INDEX_55;
    /**
     * With its own array, ATTRS_0101011F_LEN22_INDEX_2 reads 16843840. Applied to
     * ATTRS_0101011F_LEN10, the same value 2 reads 2130968638. Both arrays start with 16843039, so
     * mixing the two sets goes wrong only from position 1 onward, which can hide the mistake when
     * only the first entry is tested.
     */
    public static final int ATTRS_0101011F_LEN22_INDEX_0;
    public static final int ATTRS_01010034_LEN42_INDEX_26;
    public static final int ATTRS_010100D4_LEN22_INDEX_20;
    public static final int ATTRS_7F04018A_INDEX_2;
    public static final int ATTRS_0101000E_LEN67_INDEX_4;
    public static final int ATTRS_0101000E_LEN67_INDEX_56;
    public static final int ATTRS_0101011F_LEN22_INDEX_1;
    public static final int ATTRS_01010034_LEN42_INDEX_27;
    /**
     * ATTRS_01010109 is {16843017, 16843264, 2130969114}, and constants 0 to 2 cover it
     * completely.
     */
    public static final int ATTRS_01010109_INDEX_0;
    public static final int ATTRS_010100D4_LEN22_INDEX_21;
    public static final int ATTRS_7F04018A_INDEX_3;
    public static final int ATTRS_0101000E_LEN67_INDEX_5;
    public static final int ATTRS_0101000E_LEN67_INDEX_59;
    public static final int ATTRS_0101011F_LEN22_INDEX_2;
    public static final int ATTRS_01010034_LEN42_INDEX_28;
    public static final int ATTRS_01010109_INDEX_1;
    /**
     * ATTRS_7F04052B holds only 2130969899. That id also appears at position 1 of ATTRS_7F04009B
     * and at position 10 of ATTRS_01010107_LEN11, each reached through that set's own constant.
     */
    public static final int ATTRS_7F04052B_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_6;
    public static final int ATTRS_0101000E_LEN67_INDEX_60;
    public static final int ATTRS_0101011F_LEN22_INDEX_3;
    public static final int ATTRS_01010034_LEN42_INDEX_29;
    public static final int ATTRS_01010109_INDEX_2;
    /**
     * ATTRS_7F0400B8 is {2130968760, 2130969593, 2130969636}. Its last two ids also sit at
     * positions 4 and 6 of ATTRS_7F0400B9, an array with no constants in this class. These
     * positions 1 and 2 are therefore not interchangeable with positions in that array.
     */
    public static final int ATTRS_7F0400B8_INDEX_0;
    public static final int ATTRS_7F04009B_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_7;
    public static final int ATTRS_0101000E_LEN67_INDEX_61;
    public static final int ATTRS_0101011F_LEN22_INDEX_4;
    public static final int ATTRS_01010034_LEN42_INDEX_30;
    public static final int ATTRS_7F0400B8_INDEX_1;
    public static final int ATTRS_7F04009B_INDEX_1;
    public static final int ATTRS_0101000E_LEN67_INDEX_8;
    public static final int ATTRS_0101000E_LEN67_INDEX_62;
    public static final int ATTRS_0101011F_LEN22_INDEX_5;
    public static final int ATTRS_01010034_LEN42_INDEX_31;
    public static final int ATTRS_7F0400B8_INDEX_2;
    /**
     * ATTRS_7F04030D holds only 2130969357. The same id is at position 1 of ATTRS_7F0400E3, where
     * ATTRS_7F0400E3_INDEX_1 picks it. Each set keeps its own numbering.
     */
    public static final int ATTRS_7F04030D_INDEX_0;
    public static final int ATTRS_7F04046E_INDEX_0;
    public static final int ATTRS_0101000E_LEN67_INDEX_9;
    public static final int ATTRS_0101000E_LEN67_INDEX_63;
    public static final int ATTRS_0101011F_LEN22_INDEX_6;
    public static final int ATTRS_01010034_LEN42_INDEX_32;
    /**
     * ATTRS_7F0403FC is {2130969596, 2130969604}. Both ids recur in many other sets at different
     * positions: 2130969596 is at position 4 of ATTRS_01010155, position 7 of ATTRS_7F040141 and
     * position 57 of ATTRS_0101000E_LEN67.
     */
    public static final int ATTRS_7F0403FC_INDEX_0;
    public static final int ATTRS_7F04046E_INDEX_1;
    public static final int ATTRS_0101000E_LEN67_INDEX_10;
    public static final int ATTRS_0101000E_LEN67_INDEX_64;
    public static final int ATTRS_0101011F_LEN22_INDEX_7;
    public static final int ATTRS_01010034_LEN42_INDEX_33;
    /**
     * For ATTRS_0101020D, constants cover positions 1 to 4 and 6 to 9 of its ten entries. Position
     * 0 (16843277) and position 5 (2130969455) have none.
     */
    public static final int ATTRS_0101020D_INDEX_1;
    public static final int ATTRS_7F0403FC_INDEX_1;
    public static final int ATTRS_7F04046E_INDEX_2;
    public static final int ATTRS_0101000E_LEN67_INDEX_11;
    public static final int ATTRS_0101000E_LEN67_INDEX_65;
    public static final int ATTRS_0101011F_LEN22_INDEX_8;
    public static final int ATTRS_01010034_LEN42_INDEX_34;
    public static final int ATTRS_0101020D_INDEX_2;
    public static final int ATTRS_7F04046E_INDEX_3;
    public static final int ATTRS_0101000E_LEN67_INDEX_12;
    public static final int ATTRS_0101000E_LEN67_INDEX_66;
    public static final int ATTRS_0101011F_LEN22_INDEX_9;
    public static final int ATTRS_01010034_LEN42_INDEX_35;
    public static final int ATTRS_0101020D_INDEX_3;
    public static final int ATTRS_7F04046E_INDEX_4;
    public static final int ATTRS_0101000E_LEN67_INDEX_13;
    public static final int ATTRS_0101011F_LEN22_INDEX_10;
    public static final int ATTRS_01010034_LEN42_INDEX_36;
    public static final int ATTRS_0101020D_INDEX_4;
    /**
     * ATTRS_010104B6 is {16843958, 16844159, 2130969302}. ATTRS_01010034_LEN3 ends with the same
     * two ids at the same positions 1 and 2, so those two constants happen to agree between the
     * sets while position 0 differs.
     */
    public static final int ATTRS_010104B6_INDEX_0;
    public static final int ATTRS_7F04046E_INDEX_5;
    public static final int ATTRS_0101000E_LEN67_INDEX_14;
    /**
     * ATTRS_01010034_LEN3_ALT and ATTRS_01010034_LEN3 both have three entries starting with
     * 16842804. Position 1, however, is 2130969016 in the ALT array and 16844159 in the other. The
     * ALT suffix is the only thing in the name that separates these constants from
     * ATTRS_01010034_LEN3_INDEX_1.
     */
    public static final int ATTRS_01010034_LEN3_ALT_INDEX_0;
    public static final int ATTRS_0101011F_LEN22_INDEX_11;
    public static final int ATTRS_01010034_LEN42_INDEX_37;
    public static final int ATTRS_0101020D_INDEX_6;
    public static final int ATTRS_010104B6_INDEX_1;
    /**
     * ATTRS_7F040070 holds only 2130968688, which is 0x7F040070, so this constant and its single
     * entry coincide with the set's name.
     */
    public static final int ATTRS_7F040070_INDEX_0;
    public static final int ATTRS_7F04046E_INDEX_6;
    public static final int ATTRS_0101000E_LEN67_INDEX_15;
    public static final int ATTRS_01010034_LEN3_ALT_INDEX_1;
    public static final int ATTRS_0101011F_LEN22_INDEX_12;
    /**
     * The ATTRS_01010034_LEN42 run jumps from INDEX_37 to INDEX_39. Position 38 holds 2130969604
     * and has no constant, while position 37, holding 2130969596, does have one.
     */
    public static final int ATTRS_01010034_LEN42_INDEX_39;
    public static final int ATTRS_0101020D_INDEX_7;
    public static final int ATTRS_010104B6_INDEX_2;
    public static final int ATTRS_7F04046E_INDEX_7;
    public static final int ATTRS_0101000E_LEN67_INDEX_16;
    public static final int ATTRS_01010034_LEN3_ALT_INDEX_2;
    public static final int ATTRS_0101011F_LEN22_INDEX_13;
    public static final int ATTRS_01010034_LEN42_INDEX_40;
    public static final int ATTRS_0101020D_INDEX_8;
    public static final int ATTRS_7F04046E_INDEX_8;
    public static final int ATTRS_0101000E_LEN67_INDEX_17;
    public static final int ATTRS_0101011F_LEN22_INDEX_14;
    public static final int ATTRS_01010034_LEN42_INDEX_41;
    public static final int ATTRS_0101020D_INDEX_9;
    public static final int ATTRS_01010034_LEN3_INDEX_0;
    /**
     * ATTRS_7F04014D has ten entries, and constants 0 to 9 cover them all. For positions 0 to 4,
     * position equals id minus 2130968909. The id 2130968914 is absent from this array, so from
     * position 5 on, the id is one higher: position 5 holds 2130968915.
     */
    public static final int ATTRS_7F04014D_INDEX_0;
    public static final int ATTRS_7F04046E_INDEX_9;
    public static final int ATTRS_0101000E_LEN67_INDEX_18;
    public static final int ATTRS_0101011F_LEN22_INDEX_15;
    public static final int ATTRS_01010034_LEN3_INDEX_1;
    public static final int ATTRS_7F04014D_INDEX_1;
    public static final int ATTRS_7F04046E_INDEX_10;
    public static final int ATTRS_0101000E_LEN67_INDEX_19;
    /**
     * ATTRS_7F0402CF is {2130969295, 2130969296, 2130969297}, three consecutive ids. Here position
     * equals id minus 2130969295, and constants 0 to 2 cover every entry.
     */
    public static final int ATTRS_7F0402CF_INDEX_0;
    public static final int ATTRS_0101011F_LEN22_INDEX_16;
    /**
     * ATTRS_010101B7 opens with 16843191 to 16843194. The same four ids are at positions 1 to 4 of
     * ATTRS_010100D4_LEN22, so 16843191 is reached through ATTRS_010101B7_INDEX_0 here but through
     * ATTRS_010100D4_LEN22_INDEX_1 there.
     */
    public static final int ATTRS_010101B7_INDEX_0;
    public static final int ATTRS_01010034_LEN3_INDEX_2;
    public static final int ATTRS_7F04014D_INDEX_2;
    public static final int ATTRS_7F04046E_INDEX_11;
    public static final int ATTRS_0101000E_LEN67_INDEX_20;
    public static final int ATTRS_7F0402CF_INDEX_1;
    public static final int ATTRS_0101011F_LEN22_INDEX_17;
    /**
     * ATTRS_7F040253 is {2130969171, 2130969173, 2130969174}. It skips 2130969172, which appears
     * instead at position 1 of ATTRS_7F040250, a set with no constants.
     */
    public static final int ATTRS_7F040253_INDEX_0;
    public static final int ATTRS_010101B7_INDEX_1;
    public static final int ATTRS_7F04014D_INDEX_3;
    public static final int ATTRS_7F04046E_INDEX_12;
    public static final int ATTRS_0101000E_LEN67_INDEX_21;
    public static final int ATTRS_7F0402CF_INDEX_2;
    public static final int ATTRS_0101011F_LEN22_INDEX_18;
    public static final int ATTRS_7F040253_INDEX_1;
    public static final int ATTRS_010101B7_INDEX_2;
    public static final int ATTRS_7F04014D_INDEX_4;
    public static final int ATTRS_7F04046E_INDEX_13;
    public static final int ATTRS_0101000E_LEN67_INDEX_22;
    public static final int ATTRS_0101011F_LEN22_INDEX_19;
    public static final int ATTRS_7F040253_INDEX_2;
    public static final int ATTRS_010101B7_INDEX_3;
    public static final int ATTRS_7F04014D_INDEX_5;
    public static final int ATTRS_7F04046E_INDEX_14;
    public static final int ATTRS_0101000E_LEN67_INDEX_23;
    public static final int ATTRS_0101011F_LEN22_INDEX_20;
    public static final int ATTRS_010101B7_INDEX_4;
    public static final int ATTRS_7F04014D_INDEX_6;
    public static final int ATTRS_7F04046E_INDEX_15;
    public static final int ATTRS_0101000E_LEN67_INDEX_24;
    /**
     * ATTRS_7F0400E2 is {2130968802, 2130968805}. Constants 0 and 1 cover both entries; the two
     * ids are not adjacent numbers.
     */
    public static final int ATTRS_7F0400E2_INDEX_0;
    /**
     * ATTRS_7F040054 holds the four consecutive ids 2130968660 to 2130968663. Constants 0 to 3
     * cover all of them, and position equals id minus 2130968660.
     */
    public static final int ATTRS_7F040054_INDEX_0;
    public static final int ATTRS_010101B7_INDEX_5;
    public static final int ATTRS_7F04014D_INDEX_7;
    public static final int ATTRS_7F04046E_INDEX_16;
    public static final int ATTRS_0101000E_LEN67_INDEX_25;
    public static final int ATTRS_7F0400E2_INDEX_1;
    public static final int ATTRS_7F040054_INDEX_1;
    public static final int ATTRS_010101B7_INDEX_6;
    public static final int ATTRS_7F04014D_INDEX_8;
    public static final int ATTRS_7F04046E_INDEX_17;
    public static final int ATTRS_0101000E_LEN67_INDEX_26;
    public static final int ATTRS_7F040054_INDEX_2;
    public static final int ATTRS_010101B7_INDEX_7;
    public static final int ATTRS_7F04014D_INDEX_9;
    public static final int ATTRS_7F04046E_INDEX_18;
    public static final int ATTRS_0101000E_LEN67_INDEX_27;
    /**
     * This is the only constant for ATTRS_0101013F_LEN13. Position 3 holds 2130968734, after
     * 16843071, 16843072 and 2130968733. The one-entry ATTRS_0101013F_LEN1 shares only the first
     * id, so this constant is out of range for it.
     */
    public static final int ATTRS_0101013F_LEN13_INDEX_3;
    public static final int ATTRS_7F0400E3_INDEX_0;
    public static final int ATTRS_7F040054_INDEX_3;
    public static final int ATTRS_010101B7_INDEX_8;
    public static final int ATTRS_7F04046E_INDEX_19;
    public static final int ATTRS_0101000E_LEN67_INDEX_28;
    public static final int ATTRS_7F0400E3_INDEX_1;
    public static final int ATTRS_010101B7_INDEX_9;
    /**
     * Positions 0 to 6 of ATTRS_7F040141 hold the consecutive ids 2130968897 to 2130968903. This
     * constant and INDEX_1 to INDEX_6 therefore equal id minus 2130968897, and that relation stops
     * at position 7.
     */
    public static final int ATTRS_7F040141_INDEX_0;
    public static final int ATTRS_7F04046E_INDEX_20;
    public static final int ATTRS_0101000E_LEN67_INDEX_29;
    /**
     * ATTRS_7F040053 has twelve entries, and constants 0 to 11 cover every one. Position 0 holds
     * 2130968659, which is 0x7F040053.
     */
    public static final int ATTRS_7F040053_INDEX_0;
    public static final int ATTRS_7F0400E3_INDEX_2;
    public static final int ATTRS_7F040141_INDEX_1;
    public static final int ATTRS_7F04046E_INDEX_21;
    public static final int ATTRS_0101000E_LEN67_INDEX_30;
    public static final int ATTRS_7F040053_INDEX_1;
    public static final int ATTRS_01010034_LEN42_INDEX_0;
    /**
     * ATTRS_01010220 has six entries, and constants 0 to 5 cover all of them. Its first id,
     * 16843296, also sits at position 2 of ATTRS_010100DA, where no constant points.
     */
    public static final int ATTRS_01010220_INDEX_0;
    public static final int ATTRS_010101E5_INDEX_0;
    public static final int ATTRS_7F040141_INDEX_2;
    public static final int ATTRS_7F04046E_INDEX_22;
    public static final int ATTRS_0101000E_LEN67_INDEX_31;
    public static final int ATTRS_7F040053_INDEX_2;
    public static final int ATTRS_01010034_LEN42_INDEX_1;
    public static final int ATTRS_01010220_INDEX_1;
    public static final int ATTRS_010101E5_INDEX_1;
    public static final int ATTRS_7F040141_INDEX_3;
    public static final int ATTRS_7F04046E_INDEX_23;
    public static final int ATTRS_0101000E_LEN67_INDEX_32;
    /**
     * Each array field is final only as a reference: the field can't be pointed at another array,
     * but its elements can still be assigned. Any such write is seen by every reader of the field,
     * and every index constant for that set then reads the changed value.
     */
    public static final int[] ATTRS_7F040052_LEN29;
    public static final int[] ATTRS_010100B3_LEN1;
    public static final int[] ATTRS_0101013F_LEN1;
    /**
     * This array has zero entries, so it has no valid position at all, and a loop over it runs
     * zero times. No index constant in this class names it.
     */
    public static final int[] EMPTY_ATTRS;
    public static final int[] ATTRS_7F040052_LEN6;
    public static final int[] ATTRS_7F0401C8;
    public static final int[] ATTRS_010100F2;
    public static final int[] ATTRS_0101011C_LEN6;
    public static final int[] ATTRS_010100D0_LEN2;
    public static final int[] ATTRS_01010199_LEN4;
    public static final int[] ATTRS_010100D4_LEN8;
    public static final int[] ATTRS_7F040442;
    public static final int[] ATTRS_7F0402CF;
    public static final int[] EMPTY_ATTRS_ALT;
    public static final int[] ATTRS_01010119;
    public static final int[] ATTRS_01010142;
    public static final int[] ATTRS_01010034_LEN7;
    public static final int[] ATTRS_01010034_LEN22;
    public static final int[] ATTRS_01010057;
    public static final int[] ATTRS_7F040053;
    public static final int[] ATTRS_01010139;
    public static final int[] ATTRS_7F04005B_LEN16;
    public static final int[] ATTRS_01010140;
    public static final int[] ATTRS_0101011F_LEN22;
    public static final int[] ATTRS_7F040037;
    public static final int[] ATTRS_7F0403C8;
    public static final int[] ATTRS_0101013F_LEN13;
    public static final int[] ATTRS_01010108;
    public static final int[] ATTRS_01010034_LEN42;
    public static final int[] ATTRS_7F0400B9;
    public static final int[] ATTRS_7F040253;
    public static final int[] ATTRS_7F0400E2;
    public static final int[] ATTRS_7F0400E3;
    public static final int[] ATTRS_7F0400F1;
    public static final int[] ATTRS_7F040291;
    public static final int[] ATTRS_010101A5_LEN5;
    public static final int[] ATTRS_01010107_LEN4;
    public static final int[] ATTRS_010100C4_LEN124;
    public static final int[] ATTRS_010100C4_LEN115;
    public static final int[] ATTRS_7F040139;
    public static final int[] ATTRS_010100C4_LEN122;
    public static final int[] ATTRS_7F040282;
    public static final int[] ATTRS_010100B3_LEN7;
    public static final int[] ATTRS_7F040046;
    public static final int[] ATTRS_7F040044;
    public static final int[] ATTRS_7F0401AA;
    public static final int[] ATTRS_7F0400F0;
    public static final int[] ATTRS_7F040069_LEN2;
    public static final int[] ATTRS_0101000E_LEN17;
    public static final int[] ATTRS_7F040069_LEN1;
    public static final int[] ATTRS_7F040275;
    public static final int[] ATTRS_7F04020F;
    public static final int[] ATTRS_01010532;
    public static final int[] ATTRS_01010109;
    public static final int[] ATTRS_01010003_LEN3;
    public static final int[] ATTRS_01010003_LEN2;
    public static final int[] ATTRS_0101019D;
    public static final int[] ATTRS_010101A5_LEN2;
    public static final int[] ATTRS_7F04003A;
    public static final int[] ATTRS_7F0402EE;
    public static final int[] ATTRS_0101031F_LEN19;
    public static final int[] ATTRS_0101031F_LEN21;
    public static final int[] ATTRS_7F040160;
    public static final int[] ATTRS_0101031F_LEN21_ALT;
    public static final int[] ATTRS_7F04021C;
    public static final int[] ATTRS_010100C4_LEN76;
    public static final int[] ATTRS_010100AF_LEN9;
    public static final int[] ATTRS_010100B3_LEN4;
    public static final int[] ATTRS_7F040250;
    public static final int[] ATTRS_010102AC;
    public static final int[] ATTRS_7F040054;
    public static final int[] ATTRS_7F0402F1;
    public static final int[] ATTRS_01010220;
    public static final int[] ATTRS_010100D4_LEN22;
    public static final int[] ATTRS_7F0400B8;
    public static final int[] ATTRS_0101020D;
    public static final int[] ATTRS_010101B7;
    public static final int[] ATTRS_010101E5;
    public static final int[] ATTRS_01010107_LEN11;
    public static final int[] ATTRS_7F040445;
    public static final int[] ATTRS_7F04018A;
    public static final int[] ATTRS_7F04009B;
    public static final int[] ATTRS_7F0403FC;
    public static final int[] ATTRS_7F0404DA;
    public static final int[] ATTRS_010104B6;
    public static final int[] ATTRS_01010034_LEN3;
    public static final int[] ATTRS_7F0400E4;
    public static final int[] ATTRS_7F0402EA;
    public static final int[] ATTRS_0101000E_LEN6;
    public static final int[] ATTRS_01010002_LEN23;
    public static final int[] ATTRS_010100AE;
    public static final int[] ATTRS_7F040330;
    public static final int[] ATTRS_7F04003C;
    public static final int[] ATTRS_7F040375;
    public static final int[] ATTRS_7F040041;
    public static final int[] ATTRS_7F040171;
    public static final int[] ATTRS_7F040492;
    public static final int[] ATTRS_01010155;
    public static final int[] ATTRS_7F04005B_LEN14;
    public static final int[] ATTRS_7F040225;
    public static final int[] ATTRS_010100B3_LEN35;
    public static final int[] ATTRS_7F0400E1;
    public static final int[] ATTRS_7F040047;
    public static final int[] ATTRS_01010176;
    public static final int[] ATTRS_7F040441;
    public static final int[] ATTRS_010100DC;
    public static final int[] ATTRS_7F04030D;
    public static final int[] ATTRS_7F04032D;
    public static final int[] ATTRS_7F04037F;
    public static final int[] ATTRS_010100C4_LEN12;
    public static final int[] ATTRS_7F040259;
    public static final int[] ATTRS_7F040070;
    public static final int[] ATTRS_010100DA;
    public static final int[] ATTRS_7F04014D;
    public static final int[] ATTRS_7F040141;
    public static final int[] ATTRS_0101000E_LEN22;
    public static final int[] ATTRS_7F040427;
    public static final int[] ATTRS_0101011F_LEN10;
    public static final int[] ATTRS_010100B2;
    public static final int[] ATTRS_010100D0_LEN2_ALT;
    public static final int[] ATTRS_0101011C_LEN6_ALT;
    public static final int[] ATTRS_01010199_LEN1;
    public static final int[] ATTRS_7F040174;
    public static final int[] ATTRS_01010124;
    public static final int[] ATTRS_7F04052B;
    public static final int[] ATTRS_01010002_LEN3;
    public static final int[] ATTRS_7F04046E;
    public static final int[] ATTRS_01010095;
    public static final int[] ATTRS_7F0404C7;
    public static final int[] ATTRS_0101000E_LEN67;
    public static final int[] ATTRS_01010034_LEN3_ALT;
    public static final int[] ATTRS_010100AF_LEN30;
    public static final int[] ATTRS_01010034_LEN8;
    public static final int[] ATTRS_01010320;
    public static final int[] ATTRS_010100D0_LEN11;
    public static final int[] ATTRS_7F040138;
    public static final int[] ATTRS_01010000;
    public static final int[] ATTRS_010100D4_LEN3;
    public static final int[] ATTRS_010100C4_LEN1;
    public static final int[] ATTRS_010100D0_LEN3;

    static {
        // The static block runs once, in textual order, when the class is first initialized. The
        // compiler requires each blank final above to be assigned exactly once here, so deleting
        // an assignment or adding a second one fails compilation. No statement reads another
        // field, which means reordering these statements changes no value.
        ATTRS_7F040053_INDEX_3 = 3;
        ATTRS_01010034_LEN42_INDEX_3 = 3;
        ATTRS_7F040291_INDEX_0 = 0;
        ATTRS_01010220_INDEX_2 = 2;
        ATTRS_010101E5_INDEX_2 = 2;
        ATTRS_01010155_INDEX_0 = 0;
        ATTRS_7F040141_INDEX_4 = 4;
        ATTRS_7F04046E_INDEX_24 = 24;
        ATTRS_0101000E_LEN67_INDEX_33 = 33;
        ATTRS_7F040053_INDEX_4 = 4;
        ATTRS_01010034_LEN42_INDEX_4 = 4;
        ATTRS_7F040291_INDEX_1 = 1;
        ATTRS_01010220_INDEX_3 = 3;
        ATTRS_010101E5_INDEX_3 = 3;
        ATTRS_01010155_INDEX_1 = 1;
        ATTRS_7F040141_INDEX_5 = 5;
        ATTRS_7F04046E_INDEX_25 = 25;
        ATTRS_0101000E_LEN67_INDEX_34 = 34;
        ATTRS_7F040053_INDEX_5 = 5;
        ATTRS_01010034_LEN42_INDEX_5 = 5;
        ATTRS_01010220_INDEX_4 = 4;
        ATTRS_010101E5_INDEX_4 = 4;
        ATTRS_01010155_INDEX_2 = 2;
        ATTRS_7F040141_INDEX_6 = 6;
        ATTRS_0101000E_LEN67_INDEX_35 = 35;
        ATTRS_7F040053_INDEX_6 = 6;
        ATTRS_01010034_LEN42_INDEX_6 = 6;
        ATTRS_01010220_INDEX_5 = 5;
        ATTRS_010101E5_INDEX_5 = 5;
        ATTRS_01010155_INDEX_3 = 3;
        ATTRS_7F040141_INDEX_9 = 9;
        ATTRS_01010095_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_36 = 36;
        ATTRS_7F040053_INDEX_7 = 7;
        ATTRS_01010034_LEN42_INDEX_7 = 7;
        ATTRS_010101E5_INDEX_6 = 6;
        ATTRS_01010155_INDEX_4 = 4;
        ATTRS_7F040141_INDEX_10 = 10;
        ATTRS_01010095_INDEX_1 = 1;
        ATTRS_0101000E_LEN67_INDEX_37 = 37;
        ATTRS_7F040053_INDEX_8 = 8;
        ATTRS_01010034_LEN42_INDEX_8 = 8;
        ATTRS_010100D4_LEN22_INDEX_0 = 0;
        ATTRS_010101E5_INDEX_7 = 7;
        ATTRS_01010095_INDEX_2 = 2;
        ATTRS_0101000E_LEN67_INDEX_38 = 38;
        ATTRS_7F040053_INDEX_9 = 9;
        ATTRS_01010034_LEN42_INDEX_9 = 9;
        ATTRS_010100D4_LEN22_INDEX_1 = 1;
        ATTRS_010101E5_INDEX_11 = 11;
        ATTRS_7F04005B_LEN14_INDEX_0 = 0;
        ATTRS_01010095_INDEX_3 = 3;
        ATTRS_0101000E_LEN67_INDEX_39 = 39;
        ATTRS_7F040053_INDEX_10 = 10;
        ATTRS_01010034_LEN42_INDEX_10 = 10;
        ATTRS_010100D4_LEN22_INDEX_2 = 2;
        ATTRS_010101E5_INDEX_12 = 12;
        ATTRS_7F04005B_LEN14_INDEX_1 = 1;
        ATTRS_01010095_INDEX_4 = 4;
        ATTRS_0101000E_LEN67_INDEX_40 = 40;
        ATTRS_7F040053_INDEX_11 = 11;
        ATTRS_01010034_LEN42_INDEX_11 = 11;
        ATTRS_010100D4_LEN22_INDEX_3 = 3;
        ATTRS_7F04005B_LEN14_INDEX_2 = 2;
        ATTRS_0101011F_LEN10_INDEX_0 = 0;
        ATTRS_01010095_INDEX_5 = 5;
        ATTRS_0101000E_LEN67_INDEX_41 = 41;
        ATTRS_01010034_LEN42_INDEX_12 = 12;
        ATTRS_010100D4_LEN22_INDEX_4 = 4;
        ATTRS_01010107_LEN11_INDEX_0 = 0;
        ATTRS_7F04005B_LEN14_INDEX_3 = 3;
        ATTRS_0101011F_LEN10_INDEX_1 = 1;
        ATTRS_01010095_INDEX_6 = 6;
        ATTRS_0101000E_LEN67_INDEX_42 = 42;
        ATTRS_01010139_INDEX_1 = 1;
        ATTRS_01010034_LEN42_INDEX_13 = 13;
        ATTRS_010100D4_LEN22_INDEX_5 = 5;
        ATTRS_01010107_LEN11_INDEX_1 = 1;
        ATTRS_7F04005B_LEN14_INDEX_4 = 4;
        ATTRS_0101011F_LEN10_INDEX_2 = 2;
        ATTRS_01010095_INDEX_7 = 7;
        ATTRS_0101000E_LEN67_INDEX_43 = 43;
        ATTRS_01010139_INDEX_2 = 2;
        ATTRS_01010034_LEN42_INDEX_14 = 14;
        ATTRS_010100D4_LEN22_INDEX_6 = 6;
        ATTRS_01010107_LEN11_INDEX_2 = 2;
        ATTRS_7F04005B_LEN14_INDEX_5 = 5;
        ATTRS_0101011F_LEN10_INDEX_3 = 3;
        ATTRS_01010095_INDEX_8 = 8;
        ATTRS_0101000E_LEN67_INDEX_44 = 44;
        ATTRS_01010139_INDEX_3 = 3;
        ATTRS_01010034_LEN42_INDEX_15 = 15;
        ATTRS_010100D4_LEN22_INDEX_7 = 7;
        ATTRS_01010107_LEN11_INDEX_3 = 3;
        ATTRS_7F04005B_LEN14_INDEX_6 = 6;
        ATTRS_0101011F_LEN10_INDEX_4 = 4;
        ATTRS_01010095_INDEX_9 = 9;
        ATTRS_0101000E_LEN67_INDEX_45 = 45;
        ATTRS_01010139_INDEX_4 = 4;
        ATTRS_01010034_LEN42_INDEX_16 = 16;
        ATTRS_010100D4_LEN22_INDEX_8 = 8;
        ATTRS_01010107_LEN11_INDEX_4 = 4;
        ATTRS_7F04005B_LEN14_INDEX_7 = 7;
        ATTRS_0101011F_LEN10_INDEX_5 = 5;
        ATTRS_01010095_INDEX_10 = 10;
        ATTRS_0101000E_LEN67_INDEX_46 = 46;
        ATTRS_01010139_INDEX_5 = 5;
        ATTRS_01010034_LEN42_INDEX_17 = 17;
        ATTRS_010100D4_LEN22_INDEX_9 = 9;
        ATTRS_01010107_LEN11_INDEX_6 = 6;
        ATTRS_7F04005B_LEN14_INDEX_8 = 8;
        ATTRS_0101011F_LEN10_INDEX_6 = 6;
        ATTRS_01010095_INDEX_12 = 12;
        ATTRS_0101000E_LEN67_INDEX_47 = 47;
        ATTRS_01010139_INDEX_6 = 6;
        ATTRS_01010034_LEN42_INDEX_18 = 18;
        ATTRS_7F040069_LEN2_INDEX_0 = 0;
        ATTRS_010100D4_LEN22_INDEX_10 = 10;
        ATTRS_01010107_LEN11_INDEX_7 = 7;
        ATTRS_7F04005B_LEN14_INDEX_9 = 9;
        ATTRS_0101011F_LEN10_INDEX_7 = 7;
        ATTRS_01010095_INDEX_14 = 14;
        ATTRS_0101000E_LEN67_INDEX_48 = 48;
        ATTRS_01010139_INDEX_7 = 7;
        ATTRS_01010034_LEN42_INDEX_19 = 19;
        ATTRS_7F040069_LEN2_INDEX_1 = 1;
        ATTRS_010100D4_LEN22_INDEX_11 = 11;
        ATTRS_01010107_LEN11_INDEX_8 = 8;
        ATTRS_7F04005B_LEN14_INDEX_10 = 10;
        ATTRS_0101011F_LEN10_INDEX_8 = 8;
        ATTRS_0101000E_LEN67_INDEX_49 = 49;
        ATTRS_01010139_INDEX_8 = 8;
        ATTRS_01010034_LEN42_INDEX_20 = 20;
        ATTRS_010100D4_LEN22_INDEX_12 = 12;
        ATTRS_01010107_LEN11_INDEX_9 = 9;
        ATTRS_7F04005B_LEN14_INDEX_11 = 11;
        ATTRS_0101011F_LEN10_INDEX_9 = 9;
        ATTRS_7F0404C7_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_50 = 50;
        ATTRS_01010034_LEN42_INDEX_21 = 21;
        ATTRS_010100D4_LEN22_INDEX_13 = 13;
        ATTRS_01010107_LEN11_INDEX_10 = 10;
        ATTRS_7F04005B_LEN14_INDEX_12 = 12;
        ATTRS_0101000E_LEN67_INDEX_51 = 51;
        ATTRS_01010034_LEN42_INDEX_22 = 22;
        ATTRS_7F040069_LEN1_INDEX_0 = 0;
        ATTRS_010100D4_LEN22_INDEX_14 = 14;
        ATTRS_7F04005B_LEN14_INDEX_13 = 13;
        ATTRS_0101000E_LEN67_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_52 = 52;
        ATTRS_01010140_INDEX_0 = 0;
        ATTRS_01010034_LEN42_INDEX_23 = 23;
        ATTRS_010100D4_LEN22_INDEX_15 = 15;
        ATTRS_0101000E_LEN67_INDEX_1 = 1;
        ATTRS_0101000E_LEN67_INDEX_53 = 53;
        ATTRS_01010140_INDEX_1 = 1;
        ATTRS_01010034_LEN42_INDEX_24 = 24;
        ATTRS_010100D4_LEN22_INDEX_16 = 16;
        ATTRS_7F04018A_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_2 = 2;
        ATTRS_0101000E_LEN67_INDEX_54 = 54;
        ATTRS_01010034_LEN42_INDEX_25 = 25;
        ATTRS_010100D4_LEN22_INDEX_19 = 19;
        ATTRS_7F04018A_INDEX_1 = 1;
        ATTRS_0101000E_LEN67_INDEX_3 = 3;
        ATTRS_0101000E_LEN67_INDEX_55 = 55;
        ATTRS_0101011F_LEN22_INDEX_0 = 0;
        ATTRS_01010034_LEN42_INDEX_26 = 26;
        ATTRS_010100D4_LEN22_INDEX_20 = 20;
        ATTRS_7F04018A_INDEX_2 = 2;
        ATTRS_0101000E_LEN67_INDEX_4 = 4;
        ATTRS_0101000E_LEN67_INDEX_56 = 56;
        ATTRS_0101011F_LEN22_INDEX_1 = 1;
        ATTRS_01010034_LEN42_INDEX_27 = 27;
        ATTRS_01010109_INDEX_0 = 0;
        ATTRS_010100D4_LEN22_INDEX_21 = 21;
        ATTRS_7F04018A_INDEX_3 = 3;
        ATTRS_0101000E_LEN67_INDEX_5 = 5;
        ATTRS_0101000E_LEN67_INDEX_59 = 59;
        ATTRS_0101011F_LEN22_INDEX_2 = 2;
        ATTRS_01010034_LEN42_INDEX_28 = 28;
        ATTRS_01010109_INDEX_1 = 1;
        ATTRS_7F04052B_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_6 = 6;
        ATTRS_0101000E_LEN67_INDEX_60 = 60;
        ATTRS_0101011F_LEN22_INDEX_3 = 3;
        ATTRS_01010034_LEN42_INDEX_29 = 29;
        ATTRS_01010109_INDEX_2 = 2;
        ATTRS_7F0400B8_INDEX_0 = 0;
        ATTRS_7F04009B_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_7 = 7;
        ATTRS_0101000E_LEN67_INDEX_61 = 61;
        ATTRS_0101011F_LEN22_INDEX_4 = 4;
        ATTRS_01010034_LEN42_INDEX_30 = 30;
        ATTRS_7F0400B8_INDEX_1 = 1;
        ATTRS_7F04009B_INDEX_1 = 1;
        ATTRS_0101000E_LEN67_INDEX_8 = 8;
        ATTRS_0101000E_LEN67_INDEX_62 = 62;
        ATTRS_0101011F_LEN22_INDEX_5 = 5;
        ATTRS_01010034_LEN42_INDEX_31 = 31;
        ATTRS_7F0400B8_INDEX_2 = 2;
        ATTRS_7F04030D_INDEX_0 = 0;
        ATTRS_7F04046E_INDEX_0 = 0;
        ATTRS_0101000E_LEN67_INDEX_9 = 9;
        ATTRS_0101000E_LEN67_INDEX_63 = 63;
        ATTRS_0101011F_LEN22_INDEX_6 = 6;
        ATTRS_01010034_LEN42_INDEX_32 = 32;
        ATTRS_7F0403FC_INDEX_0 = 0;
        ATTRS_7F04046E_INDEX_1 = 1;
        ATTRS_0101000E_LEN67_INDEX_10 = 10;
        ATTRS_0101000E_LEN67_INDEX_64 = 64;
        ATTRS_0101011F_LEN22_INDEX_7 = 7;
        ATTRS_01010034_LEN42_INDEX_33 = 33;
        ATTRS_0101020D_INDEX_1 = 1;
        ATTRS_7F0403FC_INDEX_1 = 1;
        ATTRS_7F04046E_INDEX_2 = 2;
        ATTRS_0101000E_LEN67_INDEX_11 = 11;
        ATTRS_0101000E_LEN67_INDEX_65 = 65;
        ATTRS_0101011F_LEN22_INDEX_8 = 8;
        ATTRS_01010034_LEN42_INDEX_34 = 34;
        ATTRS_0101020D_INDEX_2 = 2;
        ATTRS_7F04046E_INDEX_3 = 3;
        ATTRS_0101000E_LEN67_INDEX_12 = 12;
        ATTRS_0101000E_LEN67_INDEX_66 = 66;
        ATTRS_0101011F_LEN22_INDEX_9 = 9;
        ATTRS_01010034_LEN42_INDEX_35 = 35;
        ATTRS_0101020D_INDEX_3 = 3;
        ATTRS_7F04046E_INDEX_4 = 4;
        ATTRS_0101000E_LEN67_INDEX_13 = 13;
        ATTRS_0101011F_LEN22_INDEX_10 = 10;
        ATTRS_01010034_LEN42_INDEX_36 = 36;
        ATTRS_0101020D_INDEX_4 = 4;
        ATTRS_010104B6_INDEX_0 = 0;
        ATTRS_7F04046E_INDEX_5 = 5;
        ATTRS_0101000E_LEN67_INDEX_14 = 14;
        ATTRS_01010034_LEN3_ALT_INDEX_0 = 0;
        ATTRS_0101011F_LEN22_INDEX_11 = 11;
        ATTRS_01010034_LEN42_INDEX_37 = 37;
        ATTRS_0101020D_INDEX_6 = 6;
        ATTRS_010104B6_INDEX_1 = 1;
        ATTRS_7F040070_INDEX_0 = 0;
        ATTRS_7F04046E_INDEX_6 = 6;
        ATTRS_0101000E_LEN67_INDEX_15 = 15;
        ATTRS_01010034_LEN3_ALT_INDEX_1 = 1;
        ATTRS_0101011F_LEN22_INDEX_12 = 12;
        ATTRS_01010034_LEN42_INDEX_39 = 39;
        ATTRS_0101020D_INDEX_7 = 7;
        ATTRS_010104B6_INDEX_2 = 2;
        ATTRS_7F04046E_INDEX_7 = 7;
        ATTRS_0101000E_LEN67_INDEX_16 = 16;
        ATTRS_01010034_LEN3_ALT_INDEX_2 = 2;
        ATTRS_0101011F_LEN22_INDEX_13 = 13;
        ATTRS_01010034_LEN42_INDEX_40 = 40;
        ATTRS_0101020D_INDEX_8 = 8;
        ATTRS_7F04046E_INDEX_8 = 8;
        ATTRS_0101000E_LEN67_INDEX_17 = 17;
        ATTRS_0101011F_LEN22_INDEX_14 = 14;
        ATTRS_01010034_LEN42_INDEX_41 = 41;
        ATTRS_0101020D_INDEX_9 = 9;
        ATTRS_01010034_LEN3_INDEX_0 = 0;
        ATTRS_7F04014D_INDEX_0 = 0;
        ATTRS_7F04046E_INDEX_9 = 9;
        ATTRS_0101000E_LEN67_INDEX_18 = 18;
        ATTRS_0101011F_LEN22_INDEX_15 = 15;
        ATTRS_01010034_LEN3_INDEX_1 = 1;
        ATTRS_7F04014D_INDEX_1 = 1;
        ATTRS_7F04046E_INDEX_10 = 10;
        ATTRS_0101000E_LEN67_INDEX_19 = 19;
        ATTRS_7F0402CF_INDEX_0 = 0;
        ATTRS_0101011F_LEN22_INDEX_16 = 16;
        ATTRS_010101B7_INDEX_0 = 0;
        ATTRS_01010034_LEN3_INDEX_2 = 2;
        ATTRS_7F04014D_INDEX_2 = 2;
        ATTRS_7F04046E_INDEX_11 = 11;
        ATTRS_0101000E_LEN67_INDEX_20 = 20;
        ATTRS_7F0402CF_INDEX_1 = 1;
        ATTRS_0101011F_LEN22_INDEX_17 = 17;
        ATTRS_7F040253_INDEX_0 = 0;
        ATTRS_010101B7_INDEX_1 = 1;
        ATTRS_7F04014D_INDEX_3 = 3;
        ATTRS_7F04046E_INDEX_12 = 12;
        ATTRS_0101000E_LEN67_INDEX_21 = 21;
        ATTRS_7F0402CF_INDEX_2 = 2;
        ATTRS_0101011F_LEN22_INDEX_18 = 18;
        ATTRS_7F040253_INDEX_1 = 1;
        ATTRS_010101B7_INDEX_2 = 2;
        ATTRS_7F04014D_INDEX_4 = 4;
        ATTRS_7F04046E_INDEX_13 = 13;
        ATTRS_0101000E_LEN67_INDEX_22 = 22;
        ATTRS_0101011F_LEN22_INDEX_19 = 19;
        ATTRS_7F040253_INDEX_2 = 2;
        ATTRS_010101B7_INDEX_3 = 3;
        ATTRS_7F04014D_INDEX_5 = 5;
        ATTRS_7F04046E_INDEX_14 = 14;
        ATTRS_0101000E_LEN67_INDEX_23 = 23;
        ATTRS_0101011F_LEN22_INDEX_20 = 20;
        ATTRS_010101B7_INDEX_4 = 4;
        ATTRS_7F04014D_INDEX_6 = 6;
        ATTRS_7F04046E_INDEX_15 = 15;
        ATTRS_0101000E_LEN67_INDEX_24 = 24;
        ATTRS_7F0400E2_INDEX_0 = 0;
        ATTRS_7F040054_INDEX_0 = 0;
        ATTRS_010101B7_INDEX_5 = 5;
        ATTRS_7F04014D_INDEX_7 = 7;
        ATTRS_7F04046E_INDEX_16 = 16;
        ATTRS_0101000E_LEN67_INDEX_25 = 25;
        ATTRS_7F0400E2_INDEX_1 = 1;
        ATTRS_7F040054_INDEX_1 = 1;
        ATTRS_010101B7_INDEX_6 = 6;
        ATTRS_7F04014D_INDEX_8 = 8;
        ATTRS_7F04046E_INDEX_17 = 17;
        ATTRS_0101000E_LEN67_INDEX_26 = 26;
        ATTRS_7F040054_INDEX_2 = 2;
        ATTRS_010101B7_INDEX_7 = 7;
        ATTRS_7F04014D_INDEX_9 = 9;
        ATTRS_7F04046E_INDEX_18 = 18;
        ATTRS_0101000E_LEN67_INDEX_27 = 27;
        ATTRS_0101013F_LEN13_INDEX_3 = 3;
        ATTRS_7F0400E3_INDEX_0 = 0;
        ATTRS_7F040054_INDEX_3 = 3;
        ATTRS_010101B7_INDEX_8 = 8;
        ATTRS_7F04046E_INDEX_19 = 19;
        ATTRS_0101000E_LEN67_INDEX_28 = 28;
        ATTRS_7F0400E3_INDEX_1 = 1;
        ATTRS_010101B7_INDEX_9 = 9;
        ATTRS_7F040141_INDEX_0 = 0;
        ATTRS_7F04046E_INDEX_20 = 20;
        ATTRS_0101000E_LEN67_INDEX_29 = 29;
        ATTRS_7F040053_INDEX_0 = 0;
        ATTRS_7F0400E3_INDEX_2 = 2;
        ATTRS_7F040141_INDEX_1 = 1;
        ATTRS_7F04046E_INDEX_21 = 21;
        ATTRS_0101000E_LEN67_INDEX_30 = 30;
        ATTRS_7F040053_INDEX_1 = 1;
        ATTRS_01010034_LEN42_INDEX_0 = 0;
        ATTRS_01010220_INDEX_0 = 0;
        ATTRS_010101E5_INDEX_0 = 0;
        ATTRS_7F040141_INDEX_2 = 2;
        ATTRS_7F04046E_INDEX_22 = 22;
        ATTRS_0101000E_LEN67_INDEX_31 = 31;
        ATTRS_7F040053_INDEX_2 = 2;
        ATTRS_01010034_LEN42_INDEX_1 = 1;
        ATTRS_01010220_INDEX_1 = 1;
        ATTRS_010101E5_INDEX_1 = 1;
        ATTRS_7F040141_INDEX_3 = 3;
        ATTRS_7F04046E_INDEX_23 = 23;
        ATTRS_0101000E_LEN67_INDEX_32 = 32;
        // Each array initializer creates a new, separate array. The first entry here, 2130968658,
        // is 0x7F040052: 0x7F040000 (2130706432 + 262144) plus 0x52 (82). This is the id the set
        // is named by. The entries rise from first to last, and the four lines hold 8, 8, 8 and 5
        // ids, making the 29 of the name.
        ATTRS_7F040052_LEN29 = new int[]{2130968658, 2130968665, 2130968666, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895,
                2130968896, 2130968935, 2130968968, 2130968969, 2130969002, 2130969126, 2130969133, 2130969143,
                2130969144, 2130969148, 2130969169, 2130969194, 2130969321, 2130969449, 2130969513, 2130969537,
                2130969538, 2130969685, 2130969689, 2130969837, 2130969851};
        ATTRS_010100B3_LEN1 = new int[]{16842931};
        ATTRS_0101013F_LEN1 = new int[]{16843071};
        // Both EMPTY_ATTRS and EMPTY_ATTRS_ALT are built from their own new int[0], so they are
        // two distinct objects. Comparing them with == gives false, while java.util.Arrays.equals
        // on them gives true.
        EMPTY_ATTRS = new int[0];
        // ATTRS_7F040052_LEN6 shares five of its six ids with ATTRS_7F040052_LEN29, but at
        // different positions. For example, 2130969126 is at position 3 here and at position 13 in
        // LEN29. The id 2130968813 appears only in this shorter set.
        ATTRS_7F040052_LEN6 = new int[]{2130968658, 2130968665, 2130968813, 2130969126, 2130969689, 2130969851};
        ATTRS_7F0401C8 = new int[]{2130969032, 2130969175};
        ATTRS_010100F2 = new int[]{16842994, 2130968724, 2130968727, 2130969309, 2130969310, 2130969444, 2130969617, 2130969633};
        // ATTRS_0101011C_LEN6 and ATTRS_0101011C_LEN6_ALT list the same six ids in the same order,
        // yet each is a separate array, so an element write to one leaves the other unchanged.
        ATTRS_0101011C_LEN6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_LEN2 = new int[]{16842960, 16843161};
        // The id 16843161, which is 0x01010000 plus 0x199, heads both this array and the one-entry
        // ATTRS_01010199_LEN1. It is also the second entry of ATTRS_010100D0_LEN2, just assigned
        // above.
        ATTRS_01010199_LEN4 = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_010100D4_LEN8 = new int[]{16842964, 16843919, 16844096, 2130969002, 2130969033, 2130969299, 2130969300, 2130969675};
        ATTRS_7F040442 = new int[]{2130969666, 2130969667, 2130969671, 2130969672};
        ATTRS_7F0402CF = new int[]{2130969295, 2130969296, 2130969297};
        EMPTY_ATTRS_ALT = new int[0];
        ATTRS_01010119 = new int[]{16843033, 2130969656, 2130969835, 2130969836};
        ATTRS_01010142 = new int[]{16843074, 2130969830, 2130969831, 2130969832};
        ATTRS_01010034_LEN7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_01010034_LEN22 = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968981, 2130968982,
                2130968983, 2130968984, 2130968986, 2130968987, 2130968988, 2130968989, 2130969006, 2130969066,
                2130969102, 2130969111, 2130969223, 2130969302, 2130969749, 2130969804};
        // ATTRS_01010057 is the largest array in this class, and no index constant refers to it.
        // Its entries rise from 16842839 (0x01010057) to 2130969931. Since it is the only set
        // starting with that id, its name carries no LEN suffix.
        ATTRS_01010057 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968616, 2130968624, 2130968625, 2130968626, 2130968627, 2130968648,
                2130968696, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968729, 2130968730,
                2130968759, 2130968770, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832,
                2130968833, 2130968851, 2130968853, 2130968864, 2130968906, 2130968956, 2130968961, 2130968962,
                2130968971, 2130968976, 2130968993, 2130968994, 2130968998, 2130968999, 2130969001, 2130969143,
                2130969162, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969479, 2130969480,
                2130969481, 2130969512, 2130969514, 2130969545, 2130969547, 2130969548, 2130969549, 2130969584,
                2130969589, 2130969591, 2130969592, 2130969644, 2130969645, 2130969706, 2130969772, 2130969774,
                2130969775, 2130969776, 2130969778, 2130969779, 2130969780, 2130969781, 2130969792, 2130969793,
                2130969859, 2130969860, 2130969862, 2130969863, 2130969906, 2130969922, 2130969923, 2130969924,
                2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931};
        // This array is the one indexed by the ATTRS_7F040053_INDEX_ constants, of which there are
        // twelve, matching its twelve entries. For example, INDEX_6 reads 2130969145 and INDEX_11
        // reads 2130969905.
        ATTRS_7F040053 = new int[]{2130968659, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969145, 2130969146,
                2130969374, 2130969458, 2130969904, 2130969905};
        // Nine entries: position 0 holds 16843065 and has no constant, and positions 1 to 8 are
        // covered by ATTRS_01010139_INDEX_1 to INDEX_8. INDEX_8 reads 2130969880.
        ATTRS_01010139 = new int[]{16843065, 2130969131, 2130969170, 2130969388, 2130969609, 2130969611, 2130969872, 2130969875,
                2130969880};
        // This is the 16-entry array starting with 2130968667. It has no index constants, because
        // the ATTRS_7F04005B_LEN14_INDEX_ constants belong to the 14-entry array assigned further
        // down.
        ATTRS_7F04005B_LEN16 = new int[]{2130968667, 2130969002, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055,
                2130969056, 2130969134, 2130969382, 2130969448, 2130969472, 2130969474, 2130969475, 2130969559};
        ATTRS_01010140 = new int[]{16843072, 2130969188};
        ATTRS_0101011F_LEN22 = new int[]{16843039, 16843040, 16843840, 2130968667, 2130968683, 2130968684, 2130968685, 2130968686,
                2130968687, 2130968689, 2130968690, 2130968691, 2130969118, 2130969326, 2130969327, 2130969328,
                2130969472, 2130969474, 2130969475, 2130969478, 2130969596, 2130969604};
        ATTRS_7F040037 = new int[]{2130968631};
        ATTRS_7F0403C8 = new int[]{2130969544, 2130969607};
        // The constant ATTRS_0101013F_LEN13_INDEX_3 reads 2130968734 from here. Positions 0 and 1
        // hold 16843071 and 16843072, the first of which is also the sole entry of
        // ATTRS_0101013F_LEN1.
        ATTRS_0101013F_LEN13 = new int[]{16843071, 16843072, 2130968733, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739,
                2130968897, 2130968898, 2130968900, 2130968901, 2130968903};
        ATTRS_01010108 = new int[]{16843016, 2130968756, 2130968757, 2130968758};
        // 42 entries, laid out on lines of 9, 8, 8, 8, 8 and 1. Constants exist for positions 0 to
        // 37 and 39 to 41, so the highest, 41, reads the last id, 2130969809.
        ATTRS_01010034_LEN42 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968762, 2130968763,
                2130968767, 2130968768, 2130968771, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777,
                2130968778, 2130968779, 2130968780, 2130968781, 2130968786, 2130968787, 2130968788, 2130968790,
                2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130969018,
                2130969132, 2130969149, 2130969154, 2130969564, 2130969596, 2130969604, 2130969613, 2130969794,
                2130969809};
        ATTRS_7F0400B9 = new int[]{2130968761, 2130968782, 2130968783, 2130968784, 2130969593, 2130969634, 2130969636};
        ATTRS_7F040253 = new int[]{2130969171, 2130969173, 2130969174};
        ATTRS_7F0400E2 = new int[]{2130968802, 2130968805};
        ATTRS_7F0400E3 = new int[]{2130968803, 2130969357, 2130969594};
        ATTRS_7F0400F1 = new int[]{2130968817, 2130968818, 2130968819, 2130968904, 2130969035, 2130969036, 2130969037, 2130969038,
                2130969039, 2130969040, 2130969041, 2130969042, 2130969049, 2130969113, 2130969377, 2130969572,
                2130969574, 2130969676, 2130969837, 2130969839, 2130969840, 2130969847, 2130969850, 2130969858};
        ATTRS_7F040291 = new int[]{2130969233, 2130969234};
        ATTRS_010101A5_LEN5 = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969219};
        ATTRS_01010107_LEN4 = new int[]{16843015, 2130968721, 2130968731, 2130968732};
        // Six arrays start with 16842948, which is 0x010100C4: LEN1, LEN12, LEN76, LEN115, LEN122
        // and LEN124. They differ both in length and in what follows the first entry. For
        // instance, LEN122 has 16843189 and 16843190 right after 16843072, where this array goes
        // on to 16843551. None of the six has index constants.
        ATTRS_010100C4_LEN124 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637,
                2130968678, 2130968679, 2130968680, 2130968754, 2130968886, 2130968887, 2130968980, 2130969082,
                2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969122, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
                2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
                2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
                2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969293, 2130969298, 2130969438, 2130969439, 2130969487, 2130969495, 2130969505,
                2130969539, 2130969540, 2130969541, 2130969883, 2130969885, 2130969887, 2130969911};
        // Same first id as the array above, but this one diverges at position 1, with 16842965
        // instead of 16842960. Positions in the two arrays therefore match only at 0.
        ATTRS_010100C4_LEN115 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968678, 2130968679, 2130968680,
                2130968754, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968883, 2130968886,
                2130968887, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
                2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097,
                2130969098, 2130969099, 2130969100, 2130969122, 2130969227, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
                2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
                2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969293, 2130969294, 2130969298};
        ATTRS_7F040139 = new int[]{2130968889, 2130969500};
        ATTRS_010100C4_LEN122 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968636, 2130968637, 2130968678, 2130968679, 2130968680, 2130968754, 2130968882, 2130968886,
                2130968887, 2130968954, 2130968980, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969122, 2130969235, 2130969236,
                2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
                2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969293, 2130969298, 2130969438, 2130969439, 2130969487,
                2130969495, 2130969505, 2130969541, 2130969885, 2130969887};
        ATTRS_7F040282 = new int[]{2130969218, 2130969674};
        ATTRS_010100B3_LEN7 = new int[]{16842931, 2130969230, 2130969231, 2130969232, 2130969281, 2130969291, 2130969292};
        ATTRS_7F040046 = new int[]{2130968646, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968936,
                2130968937, 2130968938, 2130969384};
        ATTRS_7F040044 = new int[]{2130968644, 2130968645, 2130968675, 2130968825, 2130968985, 2130969117, 2130969643, 2130969815};
        ATTRS_7F0401AA = new int[]{2130969002};
        ATTRS_7F0400F0 = new int[]{2130968816, 2130969002, 2130969043, 2130969132, 2130969613, 2130969627};
        ATTRS_7F040069_LEN2 = new int[]{2130968681, 2130968682};
        ATTRS_0101000E_LEN17 = new int[]{16842766, 2130968667, 2130968668, 2130968695, 2130969002, 2130969018, 2130969057, 2130969058,
                2130969132, 2130969147, 2130969376, 2130969531, 2130969564, 2130969596, 2130969604, 2130969613,
                2130969898};
        ATTRS_7F040069_LEN1 = new int[]{2130968681};
        ATTRS_7F040275 = new int[]{2130969205, 2130969303};
        ATTRS_7F04020F = new int[]{2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109};
        ATTRS_01010532 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969101, 2130969110, 2130969111, 2130969112,
                2130969892};
        ATTRS_01010109 = new int[]{16843017, 16843264, 2130969114};
        ATTRS_01010003_LEN3 = new int[]{16842755, 16842960, 16842961};
        ATTRS_01010003_LEN2 = new int[]{16842755, 16842961};
        ATTRS_0101019D = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_010101A5_LEN2 = new int[]{16843173, 16844052};
        ATTRS_7F04003A = new int[]{2130968634, 2130968692, 2130968714, 2130968905, 2130968926, 2130969163, 2130969164, 2130969165,
                2130969166, 2130969470, 2130969566, 2130969567, 2130969569, 2130969913};
        ATTRS_7F0402EE = new int[]{2130969326, 2130969327, 2130969328, 2130969472, 2130969474, 2130969475, 2130969478};
        // Three arrays start with 16843551. Only LEN19 keeps 16843552 and 16843553 at positions 1
        // and 2, while both LEN21 arrays go straight to 16843554.
        ATTRS_0101031F_LEN19 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968928, 2130969116, 2130969438, 2130969440, 2130969883, 2130969885,
                2130969887};
        // LEN21 and LEN21_ALT agree on positions 0 to 15. From position 16 on, this array holds
        // 2130969915 to 2130969919, while the ALT one holds 2130969914 to 2130969918, so every id
        // there is shifted by one place between the two.
        ATTRS_0101031F_LEN21 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968928, 2130969116, 2130969438, 2130969440, 2130969885, 2130969887, 2130969915,
                2130969916, 2130969917, 2130969918, 2130969919};
        ATTRS_7F040160 = new int[]{2130968928, 2130968980, 2130969116, 2130969216, 2130969440, 2130969487, 2130969489, 2130969490,
                2130969491, 2130969492, 2130969637, 2130969885};
        ATTRS_0101031F_LEN21_ALT = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968928, 2130969116, 2130969438, 2130969440, 2130969885, 2130969887, 2130969914,
                2130969915, 2130969916, 2130969917, 2130969918};
        ATTRS_7F04021C = new int[]{2130969116, 2130969440, 2130969441, 2130969442, 2130969460, 2130969462, 2130969463, 2130969889,
                2130969890, 2130969891, 2130969908, 2130969909, 2130969910};
        ATTRS_010100C4_LEN76 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968678, 2130968679, 2130968680, 2130968754, 2130968886, 2130968887, 2130969122, 2130969235,
                2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
                2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969293, 2130969298, 2130969375,
                2130969379, 2130969387, 2130969391};
        ATTRS_010100AF_LEN9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968969, 2130968974, 2130969380, 2130969612};
        ATTRS_010100B3_LEN4 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F040250 = new int[]{2130969168, 2130969172};
        ATTRS_010102AC = new int[]{16843436, 16843437};
        ATTRS_7F040054 = new int[]{2130968660, 2130968661, 2130968662, 2130968663};
        ATTRS_7F0402F1 = new int[]{2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334};
        // This is the six-entry array read by ATTRS_01010220_INDEX_0 to INDEX_5. INDEX_5 reads its
        // last id, 2130969632.
        ATTRS_01010220 = new int[]{16843296, 16843916, 2130969629, 2130969630, 2130969631, 2130969632};
        // This array is read by the ATTRS_010100D4_LEN22_INDEX_ constants; 22 entries, laid out on
        // lines of 9, 8 and 5. ATTRS_010100D4_LEN22_INDEX_21 reads 2130969857. The LEN8 and LEN3
        // arrays with the same first id differ from position 1 on.
        ATTRS_010100D4_LEN22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968914,
                2130969002, 2130969148, 2130969150, 2130969151, 2130969152, 2130969155, 2130969156, 2130969564,
                2130969596, 2130969604, 2130969677, 2130969678, 2130969857};
        ATTRS_7F0400B8 = new int[]{2130968760, 2130969593, 2130969636};
        ATTRS_0101020D = new int[]{16843277, 2130968941, 2130968942, 2130968943, 2130968944, 2130969455, 2130969546, 2130969932,
                2130969933, 2130969934};
        ATTRS_010101B7 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969186, 2130969198, 2130969199, 2130969206,
                2130969207, 2130969211};
        ATTRS_010101E5 = new int[]{16843237, 2130968736, 2130968762, 2130968764, 2130968765, 2130968766, 2130968767, 2130969564,
                2130969596, 2130969604, 2130969668, 2130969677, 2130969678};
        ATTRS_01010107_LEN11 = new int[]{16843015, 2130968721, 2130968723, 2130968725, 2130968726, 2130968731, 2130968753, 2130968769,
                2130969022, 2130969028, 2130969899};
        ATTRS_7F040445 = new int[]{2130969669, 2130969670};
        // The position-4 entry, 2130969224, is the one ATTRS_7F04018A entry with no index
        // constant. The other four ids lie between 2130968970 and 2130968975.
        ATTRS_7F04018A = new int[]{2130968970, 2130968972, 2130968973, 2130968975, 2130969224};
        ATTRS_7F04009B = new int[]{2130968731, 2130969899};
        ATTRS_7F0403FC = new int[]{2130969596, 2130969604};
        ATTRS_7F0404DA = new int[]{2130969818, 2130969819, 2130969820, 2130969876, 2130969877, 2130969878};
        ATTRS_010104B6 = new int[]{16843958, 16844159, 2130969302};
        ATTRS_01010034_LEN3 = new int[]{16842804, 16844159, 2130969302};
        ATTRS_7F0400E4 = new int[]{2130968804, 2130969217};
        ATTRS_7F0402EA = new int[]{2130969322, 2130969324, 2130969448, 2130969686, 2130969838};
        ATTRS_0101000E_LEN6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_LEN23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968890,
                2130969155, 2130969156, 2130969459, 2130969610, 2130969865};
        ATTRS_010100AE = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969530, 2130969679};
        ATTRS_7F040330 = new int[]{2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397};
        ATTRS_7F04003C = new int[]{2130968636, 2130968637, 2130968980, 2130969437, 2130969439, 2130969487, 2130969539, 2130969540,
                2130969541, 2130969885};
        ATTRS_7F040375 = new int[]{2130969461, 2130969464};
        ATTRS_7F040041 = new int[]{2130968641, 2130968927, 2130969227, 2130969398, 2130969438, 2130969614};
        ATTRS_7F040171 = new int[]{2130968945, 2130969228};
        ATTRS_7F040492 = new int[]{2130969746, 2130969747, 2130969748};
        ATTRS_01010155 = new int[]{16843093, 16843097, 16843173, 2130969325, 2130969596};
        // This is the 14-entry array behind the ATTRS_7F04005B_LEN14_INDEX_ constants, which cover
        // every position 0 to 13. Positions 0 and 1 equal those of ATTRS_7F04005B_LEN16, while
        // position 2 differs (2130969183 here, 2130969050 there).
        ATTRS_7F04005B_LEN14 = new int[]{2130968667, 2130969002, 2130969183, 2130969184, 2130969190, 2130969191, 2130969195, 2130969196,
                2130969197, 2130969209, 2130969210, 2130969211, 2130969222, 2130969381};
        ATTRS_7F040225 = new int[]{2130969125, 2130969193, 2130969383, 2130969472, 2130969478};
        ATTRS_010100B3_LEN35 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968698, 2130968972, 2130968973, 2130968991,
                2130969002, 2130969125, 2130969184, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192,
                2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
                2130969208, 2130969211, 2130969212, 2130969381, 2130969596, 2130969604, 2130969680, 2130969681,
                2130969682, 2130969683, 2130969866};
        ATTRS_7F0400E1 = new int[]{2130968801, 2130969738};
        ATTRS_7F040047 = new int[]{2130968647, 2130968977, 2130968978, 2130968979, 2130969301, 2130969371, 2130969378, 2130969443,
                2130969453, 2130969466, 2130969565, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655,
                2130969867, 2130969868, 2130969869};
        ATTRS_01010176 = new int[]{16843126, 16843465, 2130969469};
        ATTRS_7F040441 = new int[]{2130969665};
        ATTRS_010100DC = new int[]{16842972, 16843551, 2130969269, 2130969438, 2130969911};
        ATTRS_7F04030D = new int[]{2130969357};
        ATTRS_7F04032D = new int[]{2130969389, 2130969903};
        ATTRS_7F04037F = new int[]{2130969471, 2130969477};
        ATTRS_010100C4_LEN12 = new int[]{16842948, 16842987, 16842993, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
                2130969229, 2130969563, 2130969642, 2130969657};
        ATTRS_7F040259 = new int[]{2130969177};
        ATTRS_7F040070 = new int[]{2130968688};
        ATTRS_010100DA = new int[]{16842970, 16843039, 16843296, 16843364, 2130968806, 2130968881, 2130968947, 2130969120,
                2130969157, 2130969226, 2130969542, 2130969543, 2130969582, 2130969583, 2130969684, 2130969693,
                2130969912};
        ATTRS_7F04014D = new int[]{2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917,
                2130968918, 2130968919};
        // Eleven entries. Positions 0 to 6 hold 2130968897 to 2130968903, positions 7 and 8 hold
        // 2130969596 and 2130969604 and have no constant, and positions 9 and 10 hold 2130969677
        // and 2130969678.
        ATTRS_7F040141 = new int[]{2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130969596,
                2130969604, 2130969677, 2130969678};
        ATTRS_0101000E_LEN22 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969123, 2130969124, 2130969220, 2130969221,
                2130969816, 2130969817, 2130969821, 2130969822, 2130969823, 2130969827, 2130969828, 2130969829,
                2130969833, 2130969872, 2130969873, 2130969874, 2130969879};
        ATTRS_7F040427 = new int[]{2130969639, 2130969640, 2130969641};
        ATTRS_0101011F_LEN10 = new int[]{16843039, 2130968613, 2130968638, 2130968664, 2130968667, 2130968668, 2130969002, 2130969372,
                2130969596, 2130969604};
        ATTRS_010100B2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969513};
        ATTRS_010100D0_LEN2_ALT = new int[]{16842960, 2130968888};
        // This array has the same contents as ATTRS_0101011C_LEN6 but is built by its own
        // initializer. The two compare equal with java.util.Arrays.equals and unequal with ==.
        ATTRS_0101011C_LEN6_ALT = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199_LEN1 = new int[]{16843161};
        ATTRS_7F040174 = new int[]{2130968948};
        ATTRS_01010124 = new int[]{16843044, 16843045, 16843074, 2130969616, 2130969650, 2130969702, 2130969703, 2130969707,
                2130969824, 2130969825, 2130969826, 2130969871, 2130969881, 2130969882};
        // Single entry, 2130969899, read by ATTRS_7F04052B_INDEX_0. The same id ends both
        // ATTRS_7F04009B and ATTRS_01010107_LEN11.
        ATTRS_7F04052B = new int[]{2130969899};
        ATTRS_01010002_LEN3 = new int[]{16842754, 16842994, 16843087};
        // 26 entries, laid out on lines of 8, 8, 8 and 2, which the 26 constants
        // ATTRS_7F04046E_INDEX_0 to INDEX_25 match one for one. Ids run consecutively from
        // 2130969710 to 2130969731, then continue with 2130969733, 2130969735, 2130969736 and
        // 2130969737.
        ATTRS_7F04046E = new int[]{2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717,
                2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
                2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969733, 2130969735,
                2130969736, 2130969737};
        // Sixteen entries. The last four, 2130969102, 2130969111, 2130969749 and 2130969804, also
        // appear at positions 16, 17, 20 and 21 of ATTRS_01010034_LEN22. Here they sit at 12 to
        // 15, and only 12 and 14 have constants.
        ATTRS_01010095 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969102, 2130969111, 2130969749, 2130969804};
        ATTRS_7F0404C7 = new int[]{2130969799};
        // 67 entries, laid out on lines of 9, then 8 seven times, then 2. Positions 57 and 58 hold
        // 2130969596 and 2130969604, the two positions with no ATTRS_0101000E_LEN67_INDEX_
        // constant. ATTRS_0101000E_LEN67_INDEX_66 reads the last id, 2130969692.
        ATTRS_0101000E_LEN67 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704,
                2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712,
                2130968713, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969010,
                2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969023, 2130969024, 2130969025,
                2130969026, 2130969027, 2130969029, 2130969030, 2130969034, 2130969127, 2130969128, 2130969129,
                2130969130, 2130969139, 2130969140, 2130969141, 2130969142, 2130969482, 2130969483, 2130969484,
                2130969485, 2130969486, 2130969497, 2130969498, 2130969499, 2130969527, 2130969528, 2130969529,
                2130969596, 2130969604, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969690,
                2130969691, 2130969692};
        // This is the array behind the ATTRS_01010034_LEN3_ALT_INDEX_ constants: {16842804,
        // 2130969016, 2130969017}. Its contents differ from ATTRS_01010034_LEN3 after position 0.
        ATTRS_01010034_LEN3_ALT = new int[]{16842804, 2130969016, 2130969017};
        ATTRS_010100AF_LEN30 = new int[]{16842927, 16843072, 2130968722, 2130968814, 2130968815, 2130968891, 2130968892, 2130968893,
                2130968894, 2130968895, 2130968896, 2130969321, 2130969323, 2130969373, 2130969381, 2130969446,
                2130969447, 2130969513, 2130969685, 2130969687, 2130969688, 2130969837, 2130969841, 2130969842,
                2130969843, 2130969844, 2130969845, 2130969846, 2130969848, 2130969849};
        ATTRS_01010034_LEN8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667};
        ATTRS_01010320 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969883};
        // ATTRS_010100D0_LEN11 shares its first id, 16842960, with LEN2, LEN2_ALT and LEN3, and no
        // further entry with those three. This holds even for the two-entry arrays: LEN2 continues
        // with 16843161, and LEN2_ALT with 2130968888.
        ATTRS_010100D0_LEN11 = new int[]{16842960, 2130968655, 2130968884, 2130968885, 2130968996, 2130969228, 2130969435, 2130969487,
                2130969658, 2130969884, 2130969886};
        ATTRS_7F040138 = new int[]{2130968888, 2130969555, 2130969556, 2130969557, 2130969558};
        ATTRS_01010000 = new int[]{16842752, 16842970, 2130969473, 2130969476, 2130969814};
        ATTRS_010100D4_LEN3 = new int[]{16842964, 2130968667, 2130968668};
        ATTRS_010100C4_LEN1 = new int[]{16842948};
        // This is the last assignment. After it the static block ends and class initialization is
        // complete, so every field above has its final value before any other class can read one.
        ATTRS_010100D0_LEN3 = new int[]{16842960, 16842994, 16842995};
    }
}
