/*
 * Room type converters that store a List<Long> column as a JSON array string and parse it back
 * with Gson, so [5, 9] becomes "[5,9]" and back.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListLongToJsonConverters {

    @TypeConverter
    public  String listToString(List<Long> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public  List<Long> stringToList(String json){
        Gson gson = new Gson();
        // The TypeToken keeps the Long element type, so the numbers are read back as Long values
        // rather than as Gson's default number type.
        Type type = new TypeToken<List<Long>>(){}.getType();
        return gson.fromJson(json,type);
    }
}
