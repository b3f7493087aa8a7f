package model;

/** The single row of SOUBI. Each slot holds a MOTIMONO.ID; 0 is an empty slot. */
public class EquipSlots {
    public int slot1;       // BUKI1_MOTIMONO_ID
    public int slot2;       // BUKI2_MOTIMONO_ID
    public int slot3;       // BUKI3_MOTIMONO_ID
    public int slot4;       // BUKI4_MOTIMONO_ID
    public int slot5;       // BUKI5_MOTIMONO_ID
    public int slot6;       // KARADA_MOTIMONO_ID
    public int slot7;       // AKUSE1_MOTIMONO_ID
    public int slot8;       // AKUSE2_MOTIMONO_ID
    public int slot9;       // AKUSE3_MOTIMONO_ID
    public int slot10;      // AKUSE4_MOTIMONO_ID
    public int companionId; // OTOMO_MOTIMONO_ID
}
