package com.solvevex.commonLibrary.data;

/** 此类实体与PB相互转换关键 为了方便数据库存储，提供转换特定接口很有必要 *///Entity & PB 之间转换
public interface EntityProtobufRelated<E, P> {

    /**
     * E is the stored entity type and P the protobuf type. Each method converts one way.
     */
    P entityToPb(E entity);

    E pbToEntity(P pb);

}
