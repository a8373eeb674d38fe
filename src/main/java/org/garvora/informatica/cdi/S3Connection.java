package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface S3Connection extends KosStatefulResourceGenerator, Connection {

    // **********************************************************************************
    // * BucketName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#bucketName}
     *
     * @param literal First element of BucketName
     */
    default S3Connection bucketName(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.bucketName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#bucketName}
     *
     * @param literal First element of BucketName
     */
    default S3Connection bucketName(Literal literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.bucketName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#bucketName}
     *
     * @param literals Iterable of values
     */
    default S3Connection bucketName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.bucketName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#bucketName}
     *
     * @param supplier Supplier of value
     */
    default S3Connection bucketName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.bucketName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * IamRoleArn
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#iamRoleArn}
     *
     * @param literal First element of IamRoleArn
     */
    default S3Connection iamRoleArn(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.iamRoleArn, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#iamRoleArn}
     *
     * @param literal First element of IamRoleArn
     */
    default S3Connection iamRoleArn(Literal literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.iamRoleArn, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#iamRoleArn}
     *
     * @param literals Iterable of values
     */
    default S3Connection iamRoleArn(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.iamRoleArn, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#iamRoleArn}
     *
     * @param supplier Supplier of value
     */
    default S3Connection iamRoleArn(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.iamRoleArn, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * S3AccountType
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#s3AccountType}
     *
     * @param literal First element of S3AccountType
     */
    default S3Connection s3AccountType(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.s3AccountType, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#s3AccountType}
     *
     * @param literal First element of S3AccountType
     */
    default S3Connection s3AccountType(Literal literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.s3AccountType, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#s3AccountType}
     *
     * @param literals Iterable of values
     */
    default S3Connection s3AccountType(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.s3AccountType, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#s3AccountType}
     *
     * @param supplier Supplier of value
     */
    default S3Connection s3AccountType(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.s3AccountType, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * AwsRegionName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#awsRegionName}
     *
     * @param literal First element of AwsRegionName
     */
    default S3Connection awsRegionName(String literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.awsRegionName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#awsRegionName}
     *
     * @param literal First element of AwsRegionName
     */
    default S3Connection awsRegionName(Literal literal) {
        return (S3Connection) setLiteral(InformaticaCdiKosTerms.awsRegionName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#awsRegionName}
     *
     * @param literals Iterable of values
     */
    default S3Connection awsRegionName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.awsRegionName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#awsRegionName}
     *
     * @param supplier Supplier of value
     */
    default S3Connection awsRegionName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.awsRegionName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
