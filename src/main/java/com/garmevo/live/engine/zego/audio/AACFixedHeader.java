/*
 * Plain holder for the fields of an AAC ADTS frame header, one field per header field named as in
 * the ADTS syntax. The constructor zeroes every field. The fields are package-private, so only
 * code in this package can fill them.
 */
package com.garmevo.live.engine.zego.audio;

/**
 * AAC_ADTS 固定帧头
 */
public class AACFixedHeader {
    int Syncword;
    int ID;
    int Layer;
    int protection_absent;
    int profile;
    int sampling_frequency_index;
    int private_bit;
    int channel_configuration;
    int original_copy;
    int home;
    int copyright_identification_bit;
    int copyright_identification_start;
    /**
     * The 13-bit ADTS frame length counts the header bytes as well as the AAC payload.
     */
    long aac_frame_length;
    int adts_buffer_fullness;
    int number_of_raw_data_blocks_in_frame;

    public AACFixedHeader() {
        Syncword = 0;
        ID = 0;
        Layer = 0;
        protection_absent = 0;
        profile = 0;
        sampling_frequency_index = 0;
        private_bit = 0;
        channel_configuration = 0;
        original_copy = 0;
        home = 0;
        copyright_identification_bit = 0;
        copyright_identification_start = 0;
        aac_frame_length = 0;
        adts_buffer_fullness = 0;
        number_of_raw_data_blocks_in_frame = 0;
    }
}
