package com.garmevo.call.engine.zego.audio;

/**
 * Fields of an AAC ADTS frame header.
 */
public class AACFixedHeader {
    /**
     * Each field holds one bit field already unpacked from the header, using the bit widths noted
     * alongside.
     */
    int Syncword = 0;       // 12bit
    int ID = 0;             // 1bit
    int Layer = 0;          // 2bit
    int protection_absent = 0;  //1bit

    int profile = 0;            //2bit
    int sampling_frequency_index = 0; //4bit
    int private_bit = 0;                //1bit
    int channel_configuration = 0;      //3bit


    int original_copy = 0;           //1bit
    int home = 0;    //1bit
    int copyright_identification_bit = 0;
    int copyright_identification_start = 0;
    /**
     * In ADTS this 13-bit length counts the header bytes as well as the payload.
     */
    long aac_frame_length = 0L;
    int adts_buffer_fullness = 0;
    int number_of_raw_data_blocks_in_frame = 0;


}
