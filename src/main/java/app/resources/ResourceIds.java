/*
 * Holds two kinds of static data and no behaviour: int constants that act as positions, and int
 * arrays of ids that those positions are read from, as in styleableIdsLa[resIndexX]. The class
 * does not record which constant belongs to which array, so every read needs a constant and an
 * array chosen together, and the constant must be below that array's length. Each index constant
 * is a compile-time constant, so javac copies its value into any class that uses it, and changing
 * one here means recompiling those users. The arrays are not constant expressions. Each is built
 * once when the class is initialized and read through its field at run time. Nothing in this class
 * writes to the arrays after that.
 */
package app.resources;

// Styleable attribute id arrays and the attribute index constants used with them.
public final class ResourceIds{
/**
 * The constants are listed by name, not grouped by the array they address, so neighbouring lines
 * often belong to unrelated series. resIndexA0 is 3, while resIndexA1 on the next line is 26.
 */
public static final int resIndexA0 = 3;
/**
 * resIndexA1 through resIndexL1 rise by one from 26 to 37. They continue a run that starts at
 * resIndexLb1 = 0 and climbs through resIndexLz1 = 25. resIndexM1 then jumps to 39, so 38 has no
 * constant in that run, and resIndexLd1 = 3 likewise leaves 2 unnamed. The top of the run,
 * resIndexO1 = 41, needs an array of at least 42 entries.
 */
public static final int resIndexA1 = 26;
public static final int resIndexA4 = 7;
public static final int resIndexA6 = 2;
public static final int resIndexA7 = 12;
/**
 * resIndexA8 through resIndexZ8 take 20 to 45 in letter order. They sit between resIndexLz8 = 19
 * and resIndexLa9 = 46 in one rising run that climbs by one from resIndexLh8 = 1.
 */
public static final int resIndexA8 = 20;
public static final int resIndexB0 = 4;
public static final int resIndexB1 = 27;
/**
 * Many constants share a value. resIndexB2, resIndexB9 and resIndexF4 are all 0. Equal values do
 * not clash, because a constant only picks an element once it is paired with an array.
 */
public static final int resIndexB2 = 0;
public static final int resIndexB4 = 8;
public static final int resIndexB6 = 3;
public static final int resIndexB7 = 13;
public static final int resIndexB8 = 21;
public static final int resIndexB9 = 0;
/**
 * resIndexA0 to resIndexS0 run from 3 to 21 without gaps, so in that series only resIndexT0 steps
 * past a value.
 */
public static final int resIndexC0 = 5;
public static final int resIndexC1 = 28;
public static final int resIndexC2 = 1;
public static final int resIndexC4 = 9;
public static final int resIndexC6 = 4;
public static final int resIndexC7 = 14;
public static final int resIndexC8 = 22;
public static final int resIndexC9 = 1;
public static final int resIndexD0 = 6;
public static final int resIndexD1 = 29;
public static final int resIndexD4 = 10;
public static final int resIndexD6 = 5;
public static final int resIndexD7 = 15;
public static final int resIndexD8 = 23;
public static final int resIndexD9 = 2;
public static final int resIndexE0 = 7;
public static final int resIndexE1 = 30;
public static final int resIndexE6 = 6;
public static final int resIndexE7 = 16;
public static final int resIndexE8 = 24;
public static final int resIndexF0 = 8;
public static final int resIndexF1 = 31;
/**
 * resIndexF4 through resIndexO4 cover 0 to 9. A read with resIndexO4 = 9 needs at least ten
 * elements: styleableIdsLh0 with 10 has them, while styleableIdsLk with 9 would throw
 * ArrayIndexOutOfBoundsException.
 */
public static final int resIndexF4 = 0;
public static final int resIndexF6 = 7;
public static final int resIndexF7 = 17;
public static final int resIndexF8 = 25;
/**
 * The single-letter names resIndexG to resIndexZ run from 0 to 19 with no gap. The highest, 19,
 * fits any array of 20 or more entries, such as styleableIdsD with 22, but not styleableIdsLr0
 * with 17.
 */
public static final int resIndexG = 0;
public static final int resIndexG0 = 9;
public static final int resIndexG1 = 32;
/**
 * resIndexG3, resIndexH3 and resIndexI3 give 0, 1 and 2. The series resIndexN3 to resIndexT3
 * restarts at 0 and reaches 6, and resIndexV3 to resIndexZ3 restart at 0 again, so the digit in a
 * name does not mark one position.
 */
public static final int resIndexG3 = 0;
public static final int resIndexG4 = 1;
public static final int resIndexG6 = 8;
public static final int resIndexG7 = 18;
public static final int resIndexG8 = 26;
public static final int resIndexH = 1;
public static final int resIndexH0 = 10;
public static final int resIndexH1 = 33;
public static final int resIndexH3 = 1;
public static final int resIndexH4 = 2;
public static final int resIndexH6 = 9;
public static final int resIndexH7 = 19;
public static final int resIndexH8 = 27;
public static final int resIndexI = 2;
public static final int resIndexI0 = 11;
public static final int resIndexI1 = 34;
public static final int resIndexI3 = 2;
public static final int resIndexI4 = 3;
public static final int resIndexI7 = 20;
public static final int resIndexI8 = 28;
public static final int resIndexJ = 3;
public static final int resIndexJ0 = 12;
public static final int resIndexJ1 = 35;
public static final int resIndexJ4 = 4;
/**
 * resIndexJ5 to resIndexN5 count 0 to 4. resIndexP5 then restarts at 0 and climbs by one to
 * resIndexZ5 = 10, which needs at least eleven elements.
 */
public static final int resIndexJ5 = 0;
public static final int resIndexJ7 = 21;
public static final int resIndexJ8 = 29;
public static final int resIndexK = 4;
public static final int resIndexK0 = 13;
public static final int resIndexK1 = 36;
public static final int resIndexK4 = 5;
public static final int resIndexK5 = 1;
/**
 * resIndexK6 = 2 and resIndexL6 = 3 start a run that climbs to resIndexE6 = 6. Its alphabetical
 * neighbours, such as resIndexA6 = 2, repeat the same numbers.
 */
public static final int resIndexK6 = 2;
public static final int resIndexK7 = 22;
public static final int resIndexK8 = 30;
public static final int resIndexL = 5;
public static final int resIndexL0 = 14;
public static final int resIndexL1 = 37;
public static final int resIndexL4 = 6;
public static final int resIndexL5 = 2;
public static final int resIndexL6 = 3;
public static final int resIndexL7 = 23;
public static final int resIndexL8 = 31;
public static final int resIndexM = 6;
public static final int resIndexM0 = 15;
public static final int resIndexM1 = 39;
public static final int resIndexM4 = 7;
public static final int resIndexM5 = 3;
public static final int resIndexM6 = 4;
public static final int resIndexM7 = 24;
public static final int resIndexM8 = 32;
public static final int resIndexN = 7;
public static final int resIndexN0 = 16;
public static final int resIndexN1 = 40;
public static final int resIndexN3 = 0;
public static final int resIndexN4 = 8;
public static final int resIndexN5 = 4;
public static final int resIndexN6 = 5;
public static final int resIndexN7 = 25;
public static final int resIndexN8 = 33;
public static final int resIndexO = 8;
public static final int resIndexO0 = 17;
public static final int resIndexO1 = 41;
public static final int resIndexO3 = 1;
public static final int resIndexO4 = 9;
public static final int resIndexO6 = 6;
public static final int resIndexO7 = 26;
public static final int resIndexO8 = 34;
public static final int resIndexP = 9;
public static final int resIndexP0 = 18;
public static final int resIndexP3 = 2;
public static final int resIndexP5 = 0;
public static final int resIndexP8 = 35;
public static final int resIndexQ = 10;
public static final int resIndexQ0 = 19;
public static final int resIndexQ2 = 0;
public static final int resIndexQ3 = 3;
public static final int resIndexQ5 = 1;
/**
 * resIndexQ7 = 0 opens a run through resIndexZ7 = 9, and resIndexLa7 = 8 and resIndexLb7 = 9
 * repeat values from it. Only one of two equal constants can be meant for any one position when
 * both are used on the same array.
 */
public static final int resIndexQ7 = 0;
public static final int resIndexQ8 = 36;
public static final int resIndexR = 11;
public static final int resIndexR0 = 20;
/**
 * resIndexR1 = 0, resIndexS1 = 1 and resIndexT1 = 2 form a short series separate from the run of
 * names ending in 1 that climbs to 41.
 */
public static final int resIndexR1 = 0;
public static final int resIndexR2 = 1;
public static final int resIndexR3 = 4;
public static final int resIndexR4 = 0;
public static final int resIndexR5 = 2;
public static final int resIndexR7 = 1;
public static final int resIndexR8 = 37;
public static final int resIndexS = 12;
public static final int resIndexS0 = 21;
public static final int resIndexS1 = 1;
public static final int resIndexS3 = 5;
public static final int resIndexS4 = 1;
public static final int resIndexS5 = 3;
public static final int resIndexS6 = 0;
public static final int resIndexS7 = 2;
public static final int resIndexS8 = 38;
public static final int resIndexT = 13;
/**
 * resIndexT0 is 23, two above resIndexS0 = 21, so position 22 has no constant in the A0-to-T0 run.
 */
public static final int resIndexT0 = 23;
public static final int resIndexT1 = 2;
public static final int resIndexT2 = 0;
public static final int resIndexT3 = 6;
public static final int resIndexT4 = 2;
public static final int resIndexT5 = 4;
public static final int resIndexT6 = 1;
public static final int resIndexT7 = 3;
public static final int resIndexT8 = 39;
public static final int resIndexU = 14;
public static final int resIndexU2 = 1;
public static final int resIndexU4 = 3;
public static final int resIndexU5 = 5;
public static final int resIndexU6 = 2;
public static final int resIndexU7 = 4;
public static final int resIndexU8 = 40;
public static final int resIndexV = 15;
public static final int resIndexV1 = 0;
public static final int resIndexV2 = 2;
public static final int resIndexV3 = 0;
public static final int resIndexV4 = 4;
public static final int resIndexV5 = 6;
public static final int resIndexV6 = 3;
public static final int resIndexV7 = 5;
public static final int resIndexV8 = 41;
public static final int resIndexW = 16;
public static final int resIndexW1 = 1;
public static final int resIndexW2 = 3;
public static final int resIndexW3 = 1;
public static final int resIndexW4 = 6;
public static final int resIndexW5 = 7;
public static final int resIndexW6 = 4;
public static final int resIndexW7 = 6;
public static final int resIndexW8 = 42;
public static final int resIndexX = 17;
public static final int resIndexX2 = 4;
public static final int resIndexX3 = 2;
public static final int resIndexX4 = 7;
public static final int resIndexX5 = 8;
public static final int resIndexX6 = 5;
public static final int resIndexX7 = 7;
public static final int resIndexX8 = 43;
public static final int resIndexY = 18;
public static final int resIndexY0 = 0;
public static final int resIndexY1 = 0;
public static final int resIndexY2 = 5;
public static final int resIndexY3 = 3;
public static final int resIndexY4 = 8;
public static final int resIndexY5 = 9;
public static final int resIndexY6 = 6;
public static final int resIndexY7 = 8;
public static final int resIndexY8 = 44;
public static final int resIndexZ = 19;
public static final int resIndexZ1 = 1;
public static final int resIndexZ2 = 6;
public static final int resIndexZ3 = 4;
public static final int resIndexZ4 = 9;
public static final int resIndexZ5 = 10;
public static final int resIndexZ6 = 7;
public static final int resIndexZ7 = 9;
public static final int resIndexZ8 = 45;
/**
 * resIndexLa0 to resIndexLg0 take 20 to 26. resIndexLi0 to resIndexLq0 restart at 1 and reach 9,
 * and resIndexLt0 and resIndexLx0 restart at 0.
 */
public static final int resIndexLa0 = 20;
public static final int resIndexLa2 = 2;
/**
 * resIndexLa3 = 7 begins a run that reaches 12 at resIndexLf3. resIndexLg3 then jumps to 15 and
 * resIndexLh3 ends it at 16, so 13 and 14 are unnamed there.
 */
public static final int resIndexLa3 = 7;
/**
 * resIndexLa4 = 5 climbs by one to resIndexLl4 = 16. resIndexLm4 then jumps to 19 and resIndexLo4
 * ends at 21, so that series needs an array of at least 22 entries.
 */
public static final int resIndexLa4 = 5;
public static final int resIndexLa5 = 10;
public static final int resIndexLa6 = 11;
public static final int resIndexLa7 = 8;
/**
 * resIndexLa8 = 10, resIndexLb8 = 12 and resIndexLc8 = 14 step by two. They stand apart from the
 * run of names ending in 8 that counts up by one.
 */
public static final int resIndexLa8 = 10;
/**
 * From resIndexLa9 = 46 the run rises by one to resIndexLp9 = 61. resIndexLq9 is then 64, so 62
 * and 63 get no name. The top value, resIndexLz9 = 73, is the largest constant in the class and
 * needs at least 74 elements, which styleableIdsLf8 has exactly.
 */
public static final int resIndexLa9 = 46;
public static final int resIndexLb0 = 21;
/**
 * resIndexLb1 = 0 is the low end of the run that reaches resIndexO1 = 41. styleableIdsLa1 has 42
 * entries, positions 0 to 41, matching that span.
 */
public static final int resIndexLb1 = 0;
public static final int resIndexLb3 = 8;
public static final int resIndexLb4 = 6;
public static final int resIndexLb6 = 12;
public static final int resIndexLb7 = 9;
public static final int resIndexLb8 = 12;
public static final int resIndexLb9 = 47;
public static final int resIndexLc0 = 22;
public static final int resIndexLc1 = 1;
/**
 * resIndexLc2 through resIndexLz2 run from 0 to 23 with no gap. The highest, 23, needs 24 entries,
 * which is the length of both styleableIdsLw0 and styleableIdsLb2.
 */
public static final int resIndexLc2 = 0;
public static final int resIndexLc3 = 9;
public static final int resIndexLc4 = 7;
public static final int resIndexLc6 = 13;
public static final int resIndexLc8 = 14;
public static final int resIndexLc9 = 48;
public static final int resIndexLd0 = 23;
public static final int resIndexLd1 = 3;
public static final int resIndexLd2 = 1;
public static final int resIndexLd3 = 10;
public static final int resIndexLd4 = 8;
public static final int resIndexLd6 = 14;
public static final int resIndexLd9 = 49;
public static final int resIndexLe0 = 24;
public static final int resIndexLe1 = 4;
public static final int resIndexLe2 = 2;
public static final int resIndexLe3 = 11;
public static final int resIndexLe4 = 9;
public static final int resIndexLe5 = 0;
public static final int resIndexLe6 = 15;
/**
 * resIndexLe8 and resIndexLg8 are both 0. resIndexLh8 = 1 then begins the long run that ends at
 * resIndexLz9 = 73.
 */
public static final int resIndexLe8 = 0;
public static final int resIndexLe9 = 50;
public static final int resIndexLf0 = 25;
public static final int resIndexLf1 = 5;
public static final int resIndexLf2 = 3;
public static final int resIndexLf3 = 12;
public static final int resIndexLf4 = 10;
public static final int resIndexLf5 = 1;
public static final int resIndexLf9 = 51;
public static final int resIndexLg0 = 26;
public static final int resIndexLg1 = 6;
public static final int resIndexLg2 = 4;
public static final int resIndexLg3 = 15;
public static final int resIndexLg4 = 11;
public static final int resIndexLg8 = 0;
public static final int resIndexLg9 = 52;
public static final int resIndexLh1 = 7;
public static final int resIndexLh2 = 5;
public static final int resIndexLh3 = 16;
public static final int resIndexLh4 = 12;
public static final int resIndexLh5 = 0;
public static final int resIndexLh8 = 1;
public static final int resIndexLh9 = 53;
public static final int resIndexLi0 = 1;
public static final int resIndexLi1 = 8;
public static final int resIndexLi2 = 6;
public static final int resIndexLi4 = 13;
public static final int resIndexLi5 = 1;
public static final int resIndexLi8 = 2;
public static final int resIndexLi9 = 54;
public static final int resIndexLj0 = 2;
public static final int resIndexLj1 = 9;
public static final int resIndexLj2 = 7;
/**
 * resIndexLj3 = 0, resIndexLo3 = 0 and resIndexLp3 = 1 restart the names ending in 3 at the
 * bottom, so no array's length can be read off these names alone.
 */
public static final int resIndexLj3 = 0;
public static final int resIndexLj4 = 14;
public static final int resIndexLj8 = 3;
public static final int resIndexLj9 = 55;
public static final int resIndexLk0 = 3;
public static final int resIndexLk1 = 10;
public static final int resIndexLk2 = 8;
public static final int resIndexLk4 = 15;
public static final int resIndexLk7 = 0;
public static final int resIndexLk8 = 4;
public static final int resIndexLk9 = 56;
/**
 * resIndexLl to resIndexLt cover 0 to 8, and resIndexLw to resIndexLy cover 0 to 2. They need
 * arrays of at least nine and three elements respectively.
 */
public static final int resIndexLl = 0;
public static final int resIndexLl0 = 4;
public static final int resIndexLl1 = 11;
public static final int resIndexLl2 = 9;
public static final int resIndexLl4 = 16;
public static final int resIndexLl5 = 0;
public static final int resIndexLl7 = 1;
public static final int resIndexLl8 = 5;
public static final int resIndexLl9 = 57;
public static final int resIndexLm = 1;
public static final int resIndexLm0 = 5;
public static final int resIndexLm1 = 12;
public static final int resIndexLm2 = 10;
public static final int resIndexLm4 = 19;
public static final int resIndexLm5 = 1;
public static final int resIndexLm7 = 2;
public static final int resIndexLm8 = 6;
public static final int resIndexLm9 = 58;
public static final int resIndexLn = 2;
public static final int resIndexLn0 = 6;
public static final int resIndexLn1 = 13;
public static final int resIndexLn2 = 11;
public static final int resIndexLn4 = 20;
public static final int resIndexLn5 = 2;
public static final int resIndexLn6 = 0;
public static final int resIndexLn8 = 7;
public static final int resIndexLn9 = 59;
public static final int resIndexLo = 3;
public static final int resIndexLo0 = 7;
public static final int resIndexLo1 = 14;
public static final int resIndexLo2 = 12;
public static final int resIndexLo3 = 0;
public static final int resIndexLo4 = 21;
public static final int resIndexLo7 = 0;
public static final int resIndexLo8 = 8;
public static final int resIndexLo9 = 60;
public static final int resIndexLp = 4;
public static final int resIndexLp0 = 8;
public static final int resIndexLp1 = 15;
public static final int resIndexLp2 = 13;
public static final int resIndexLp3 = 1;
public static final int resIndexLp5 = 0;
public static final int resIndexLp7 = 1;
public static final int resIndexLp8 = 9;
public static final int resIndexLp9 = 61;
public static final int resIndexLq = 5;
public static final int resIndexLq0 = 9;
public static final int resIndexLq1 = 16;
public static final int resIndexLq2 = 14;
public static final int resIndexLq3 = 2;
/**
 * resIndexLq4 = 0 to resIndexLt4 = 3, and resIndexLv4 = 1 to resIndexLz4 = 5, are two more short
 * series that reuse low positions.
 */
public static final int resIndexLq4 = 0;
public static final int resIndexLq5 = 1;
public static final int resIndexLq7 = 2;
public static final int resIndexLq8 = 10;
public static final int resIndexLq9 = 64;
public static final int resIndexLr = 6;
public static final int resIndexLr1 = 17;
public static final int resIndexLr2 = 15;
public static final int resIndexLr4 = 1;
public static final int resIndexLr5 = 2;
public static final int resIndexLr6 = 0;
public static final int resIndexLr7 = 3;
public static final int resIndexLr8 = 11;
public static final int resIndexLr9 = 65;
public static final int resIndexLs = 7;
public static final int resIndexLs1 = 18;
public static final int resIndexLs2 = 16;
public static final int resIndexLs4 = 2;
public static final int resIndexLs7 = 4;
public static final int resIndexLs8 = 12;
public static final int resIndexLs9 = 66;
public static final int resIndexLt = 8;
public static final int resIndexLt0 = 0;
public static final int resIndexLt1 = 19;
public static final int resIndexLt2 = 17;
public static final int resIndexLt4 = 3;
public static final int resIndexLt7 = 5;
public static final int resIndexLt8 = 13;
public static final int resIndexLt9 = 67;
public static final int resIndexLu0 = 1;
public static final int resIndexLu1 = 20;
public static final int resIndexLu2 = 18;
/**
 * resIndexLu5 = 0 to resIndexLy5 = 4 form a five-value series. A five-entry array such as
 * styleableIdsLt5 is the smallest that takes all of them.
 */
public static final int resIndexLu5 = 0;
public static final int resIndexLu6 = 0;
public static final int resIndexLu7 = 6;
public static final int resIndexLu8 = 14;
public static final int resIndexLu9 = 68;
public static final int resIndexLv0 = 2;
public static final int resIndexLv1 = 21;
public static final int resIndexLv2 = 19;
public static final int resIndexLv4 = 1;
public static final int resIndexLv5 = 1;
public static final int resIndexLv7 = 7;
public static final int resIndexLv8 = 15;
public static final int resIndexLv9 = 69;
public static final int resIndexLw = 0;
public static final int resIndexLw1 = 22;
public static final int resIndexLw2 = 20;
public static final int resIndexLw4 = 2;
public static final int resIndexLw5 = 2;
public static final int resIndexLw7 = 8;
public static final int resIndexLw8 = 16;
public static final int resIndexLw9 = 70;
public static final int resIndexLx = 1;
public static final int resIndexLx0 = 0;
public static final int resIndexLx1 = 23;
public static final int resIndexLx2 = 21;
public static final int resIndexLx4 = 3;
public static final int resIndexLx5 = 3;
public static final int resIndexLx7 = 9;
public static final int resIndexLx8 = 17;
public static final int resIndexLx9 = 71;
public static final int resIndexLy = 2;
public static final int resIndexLy0 = 1;
public static final int resIndexLy1 = 24;
public static final int resIndexLy2 = 22;
public static final int resIndexLy4 = 4;
public static final int resIndexLy5 = 4;
public static final int resIndexLy6 = 0;
public static final int resIndexLy7 = 10;
public static final int resIndexLy8 = 18;
public static final int resIndexLy9 = 72;
public static final int resIndexLz0 = 2;
public static final int resIndexLz1 = 25;
public static final int resIndexLz2 = 23;
public static final int resIndexLz4 = 5;
public static final int resIndexLz6 = 1;
public static final int resIndexLz7 = 11;
public static final int resIndexLz8 = 19;
public static final int resIndexLz9 = 73;
/**
 * Holds 29 ids at positions 0 to 28, in ascending numeric order. Inserting an id moves every later
 * element up by one, which silently changes what any constant pointing past the insertion reads.
 * Position 12 holds 2130969070, which also sits at 3 in styleableIdsLk and at 2 in
 * styleableIdsLr0, so one id may appear in many arrays at different positions.
 */
public static final int[] styleableIdsLa = new int[] {
    2130968678,
    2130968685,
    2130968686,
    2130968950,
    2130968951,
    2130968952,
    2130968953,
    2130968954,
    2130968955,
    2130969001,
    2130969032,
    2130969033,
    2130969070,
    2130969229,
    2130969237,
    2130969244,
    2130969245,
    2130969249,
    2130969269,
    2130969294,
    2130969436,
    2130969607,
    2130969662,
    2130969679,
    2130969680,
    2130969917,
    2130969921,
    2130970065,
    2130970079
};
/**
 * Has one element, so only index 0 is valid. Its id is also the first entry of styleableIdsK2,
 * styleableIdsE3 and styleableIdsLg6.
 */
public static final int[] styleableIdsLb = new int[] {
    16842931
};
/**
 * Has one element, and its id also opens styleableIdsW0 and appears in styleableIdsF2,
 * styleableIdsG2 and styleableIdsI2.
 */
public static final int[] styleableIdsLc = new int[] {
    16843071
};
/**
 * Has length zero, so a loop over it runs no times and any index, even 0, throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int[] styleableIdsLd = new int[] {
};
/**
 * Holds six ids, five of which also appear in styleableIdsLa, all but 2130968851, at different
 * positions. For example, 2130969229 is at 3 here and at 13 there.
 */
public static final int[] styleableIdsLe = new int[] {
    2130968678,
    2130968685,
    2130968851,
    2130969229,
    2130969921,
    2130970079
};
/**
 * Has two entries, so only indices 0 and 1 are valid. Most constants here are larger than that.
 */
public static final int[] styleableIdsLf = new int[] {
    2130969106,
    2130969276
};
/**
 * Holds eight ids in ascending order. The first, 16842994, is numerically far below the other
 * seven, which all sit above 2130968000.
 */
public static final int[] styleableIdsLg = new int[] {
    16842994,
    2130968753,
    2130968756,
    2130969424,
    2130969425,
    2130969603,
    2130969838,
    2130969846
};
/**
 * Has the same six ids in the same order as styleableIdsLe7, but each field holds its own array
 * object. A write to one array's elements does not show in the other, and comparing the two with
 * == gives false.
 */
public static final int[] styleableIdsLh = new int[] {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
};
/**
 * Its second id, 16843161, is also the sole element of styleableIdsLf7 and the first of
 * styleableIdsLj.
 */
public static final int[] styleableIdsLi = new int[] {
    16842960,
    16843161
};
public static final int[] styleableIdsLj = new int[] {
    16843161,
    16843849,
    16843850,
    16843851
};
/**
 * Has nine entries, positions 0 to 8. A constant of 9 or more, such as resIndexO4, would throw if
 * used here.
 */
public static final int[] styleableIdsLk = new int[] {
    16842964,
    16843919,
    16844096,
    2130969070,
    2130969107,
    2130969413,
    2130969414,
    2130969415,
    2130969907
};
/**
 * Has four entries, positions 0 to 3.
 */
public static final int[] styleableIdsLu = new int[] {
    2130969898,
    2130969899,
    2130969903,
    2130969904
};
/**
 * Has three entries. Only the constants valued 0, 1 or 2 can be used with it.
 */
public static final int[] styleableIdsLv = new int[] {
    2130969408,
    2130969409,
    2130969410
};
/**
 * Is empty like styleableIdsLd, so reading any element fails and its length is 0.
 */
public static final int[] styleableIdsLz = new int[] {
};
/**
 * Holds four ids, the first numerically far below the other three.
 */
public static final int[] styleableIdsA = new int[] {
    16843033,
    2130969886,
    2130970062,
    2130970063
};
public static final int[] styleableIdsB = new int[] {
    16843074,
    2130970056,
    2130970057,
    2130970058
};
/**
 * Holds seven ids in ascending order. Its first, 16842804, also opens styleableIdsD,
 * styleableIdsLa1, styleableIdsLo5, styleableIdsLv6, styleableIdsLw6, styleableIdsA9 and
 * styleableIdsF9.
 */
public static final int[] styleableIdsC = new int[] {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
};
/**
 * Holds 22 entries in ascending order. Its last four ids, 2130969184, 2130969193, 2130969971 and
 * 2130970026, also close styleableIdsP7, so those four ids occupy positions 16, 17, 20 and 21 here
 * but 12 to 15 there.
 */
public static final int[] styleableIdsD = new int[] {
    16842804,
    2130968671,
    2130968672,
    2130968673,
    2130968674,
    2130968675,
    2130969048,
    2130969049,
    2130969050,
    2130969051,
    2130969053,
    2130969054,
    2130969055,
    2130969056,
    2130969075,
    2130969139,
    2130969184,
    2130969193,
    2130969324,
    2130969417,
    2130969971,
    2130970026
};
/**
 * The largest array, with 127 entries at positions 0 to 126. The largest index constant in the
 * class is 73, so positions 74 to 126 cannot be reached through any constant declared here.
 */
public static final int[] styleableIdsE = new int[] {
    16842839,
    16842926,
    2130968592,
    2130968593,
    2130968594,
    2130968595,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968606,
    2130968607,
    2130968608,
    2130968609,
    2130968610,
    2130968611,
    2130968612,
    2130968613,
    2130968614,
    2130968615,
    2130968616,
    2130968617,
    2130968618,
    2130968619,
    2130968620,
    2130968621,
    2130968622,
    2130968623,
    2130968624,
    2130968629,
    2130968632,
    2130968633,
    2130968634,
    2130968635,
    2130968661,
    2130968726,
    2130968745,
    2130968746,
    2130968747,
    2130968748,
    2130968749,
    2130968758,
    2130968759,
    2130968794,
    2130968805,
    2130968864,
    2130968865,
    2130968866,
    2130968868,
    2130968869,
    2130968870,
    2130968871,
    2130968896,
    2130968898,
    2130968920,
    2130968965,
    2130969023,
    2130969028,
    2130969029,
    2130969038,
    2130969043,
    2130969061,
    2130969062,
    2130969066,
    2130969067,
    2130969069,
    2130969244,
    2130969263,
    2130969420,
    2130969421,
    2130969422,
    2130969423,
    2130969426,
    2130969427,
    2130969428,
    2130969429,
    2130969430,
    2130969431,
    2130969432,
    2130969433,
    2130969434,
    2130969638,
    2130969639,
    2130969640,
    2130969661,
    2130969663,
    2130969687,
    2130969689,
    2130969690,
    2130969691,
    2130969764,
    2130969767,
    2130969769,
    2130969770,
    2130969857,
    2130969858,
    2130969934,
    2130969994,
    2130969996,
    2130969997,
    2130969998,
    2130970000,
    2130970001,
    2130970002,
    2130970003,
    2130970014,
    2130970015,
    2130970082,
    2130970083,
    2130970085,
    2130970086,
    2130970164,
    2130970179,
    2130970180,
    2130970181,
    2130970182,
    2130970183,
    2130970184,
    2130970185,
    2130970186,
    2130970187,
    2130970188
};
/**
 * Holds 27 entries, positions 0 to 26, in ascending order.
 */
public static final int[] styleableIdsF = new int[] {
    2130968659,
    2130968679,
    2130968689,
    2130968690,
    2130968691,
    2130968692,
    2130968693,
    2130968695,
    2130968696,
    2130968697,
    2130968698,
    2130968699,
    2130968700,
    2130968701,
    2130968702,
    2130968703,
    2130968704,
    2130968705,
    2130969246,
    2130969247,
    2130969323,
    2130969524,
    2130969529,
    2130969614,
    2130969616,
    2130970161,
    2130970162
};
/**
 * Holds ten entries, so constants up to 9 fit and 10 or more throw.
 */
public static final int[] styleableIdsLh0 = new int[] {
    16843065,
    2130969234,
    2130969270,
    2130969275,
    2130969539,
    2130969826,
    2130969828,
    2130970094,
    2130970097,
    2130970104
};
/**
 * Holds 17 entries. 2130969070 sits at position 2, and the pair 2130969630, 2130969632 at 13 and
 * 14.
 */
public static final int[] styleableIdsLr0 = new int[] {
    2130968630,
    2130968687,
    2130969070,
    2130969125,
    2130969126,
    2130969127,
    2130969128,
    2130969129,
    2130969130,
    2130969131,
    2130969238,
    2130969534,
    2130969606,
    2130969630,
    2130969632,
    2130969633,
    2130969731
};
/**
 * Holds five entries. The adjacent pair 2130969792, 2130969800 at positions 3 and 4 recurs in many
 * other arrays below.
 */
public static final int[] styleableIdsLs0 = new int[] {
    16843072,
    2130968940,
    2130969288,
    2130969792,
    2130969800
};
/**
 * Holds 24 entries, positions 0 to 23, the same length as styleableIdsLb2.
 */
public static final int[] styleableIdsLw0 = new int[] {
    16843039,
    16843040,
    16843840,
    2130968687,
    2130968712,
    2130968713,
    2130968714,
    2130968715,
    2130968716,
    2130968718,
    2130968719,
    2130968720,
    2130968721,
    2130969211,
    2130969468,
    2130969469,
    2130969470,
    2130969630,
    2130969632,
    2130969633,
    2130969637,
    2130969792,
    2130969800,
    2130969825
};
/**
 * Has one element, so only index 0 reads it.
 */
public static final int[] styleableIdsU0 = new int[] {
    2130968641
};
public static final int[] styleableIdsV0 = new int[] {
    2130969686,
    2130969823
};
/**
 * Holds 13 entries. Positions 8 to 12 hold 2130968956, 957, 959, 960 and 962, which sit at 0, 1,
 * 3, 4 and 6 in styleableIdsI6b.
 */
public static final int[] styleableIdsW0 = new int[] {
    16843071,
    16843072,
    2130968769,
    2130968770,
    2130968771,
    2130968773,
    2130968774,
    2130968775,
    2130968956,
    2130968957,
    2130968959,
    2130968960,
    2130968962
};
/**
 * Holds eleven consecutive values, 2130968777 to 2130968787. Position n therefore holds 2130968777
 * plus n, so index 4 reads 2130968781.
 */
public static final int[] styleableIdsX0 = new int[] {
    2130968777,
    2130968778,
    2130968779,
    2130968780,
    2130968781,
    2130968782,
    2130968783,
    2130968784,
    2130968785,
    2130968786,
    2130968787
};
public static final int[] styleableIdsZ0 = new int[] {
    16843016,
    2130968791,
    2130968792,
    2130968793
};
/**
 * Holds 42 entries at positions 0 to 41, the exact span of the run of constants from resIndexLb1 =
 * 0 to resIndexO1 = 41.
 */
public static final int[] styleableIdsLa1 = new int[] {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968797,
    2130968798,
    2130968802,
    2130968803,
    2130968806,
    2130968807,
    2130968808,
    2130968810,
    2130968811,
    2130968812,
    2130968813,
    2130968814,
    2130968815,
    2130968816,
    2130968821,
    2130968822,
    2130968823,
    2130968825,
    2130968844,
    2130968845,
    2130968846,
    2130968847,
    2130968848,
    2130968849,
    2130968850,
    2130969093,
    2130969235,
    2130969250,
    2130969255,
    2130969734,
    2130969792,
    2130969800,
    2130969834,
    2130970016,
    2130970031
};
/**
 * Holds seven entries. Its ids 2130969771 and 2130969849 are also the last two of styleableIdsLp4.
 */
public static final int[] styleableIdsP1 = new int[] {
    2130968796,
    2130968817,
    2130968818,
    2130968819,
    2130969771,
    2130969847,
    2130969849
};
public static final int[] styleableIdsQ1 = new int[] {
    2130969271,
    2130969273,
    2130969274
};
/**
 * Has two entries, so only indices 0 and 1 are in range.
 */
public static final int[] styleableIdsU1 = new int[] {
    2130968840,
    2130968843
};
public static final int[] styleableIdsX1 = new int[] {
    2130968841,
    2130969501,
    2130969772
};
/**
 * Holds 24 entries. Its 19th value, 2130970065 at position 18, is also at position 27 of
 * styleableIdsLa.
 */
public static final int[] styleableIdsLb2 = new int[] {
    2130968855,
    2130968856,
    2130968857,
    2130968963,
    2130969109,
    2130969110,
    2130969111,
    2130969112,
    2130969113,
    2130969114,
    2130969115,
    2130969116,
    2130969124,
    2130969195,
    2130969528,
    2130969758,
    2130969760,
    2130969908,
    2130970065,
    2130970067,
    2130970068,
    2130970075,
    2130970078,
    2130970081
};
public static final int[] styleableIdsA2 = new int[] {
    2130969338,
    2130969339
};
public static final int[] styleableIdsD2 = new int[] {
    16843173,
    16843551,
    16844359,
    2130968642,
    2130969319
};
/**
 * Holds four entries. Its first three ids also appear in styleableIdsQ4, at positions 0, 1 and 5
 * there.
 */
public static final int[] styleableIdsE2 = new int[] {
    16843015,
    2130968750,
    2130968760,
    2130968761
};
/**
 * Holds 124 entries. It shares a long middle stretch with styleableIdsG2 and styleableIdsI2, but
 * each has a different number of ids before that stretch, so 2130969164 sits at position 36 here,
 * 37 in styleableIdsG2 and 40 in styleableIdsI2.
 */
public static final int[] styleableIdsF2 = new int[] {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968646,
    2130968649,
    2130968707,
    2130968708,
    2130968709,
    2130968789,
    2130968945,
    2130968946,
    2130969047,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969224,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969362,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969372,
    2130969373,
    2130969374,
    2130969375,
    2130969376,
    2130969377,
    2130969378,
    2130969379,
    2130969380,
    2130969381,
    2130969382,
    2130969383,
    2130969384,
    2130969385,
    2130969387,
    2130969388,
    2130969392,
    2130969393,
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398,
    2130969401,
    2130969412,
    2130969589,
    2130969590,
    2130969646,
    2130969654,
    2130969659,
    2130969681,
    2130969682,
    2130969683,
    2130970107,
    2130970109,
    2130970111,
    2130970169
};
/**
 * Holds 115 entries, positions 0 to 114. Any constant in this class fits within it.
 */
public static final int[] styleableIdsG2 = new int[] {
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130968707,
    2130968708,
    2130968709,
    2130968789,
    2130968829,
    2130968830,
    2130968831,
    2130968832,
    2130968833,
    2130968942,
    2130968945,
    2130968946,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969224,
    2130969331,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969362,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969372,
    2130969373,
    2130969374,
    2130969375,
    2130969376,
    2130969377,
    2130969378,
    2130969379,
    2130969380,
    2130969381,
    2130969382,
    2130969383,
    2130969384,
    2130969385,
    2130969387,
    2130969388,
    2130969392,
    2130969393,
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398,
    2130969401,
    2130969406,
    2130969412
};
public static final int[] styleableIdsH2 = new int[] {
    2130968948,
    2130969658
};
/**
 * Holds 123 entries. Its shared stretch leaves out 2130969358 and 2130969381, so ids after each
 * gap sit one further behind their place in styleableIdsF2.
 */
public static final int[] styleableIdsI2 = new int[] {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968646,
    2130968649,
    2130968707,
    2130968708,
    2130968709,
    2130968789,
    2130968941,
    2130968945,
    2130968946,
    2130969022,
    2130969047,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969224,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969359,
    2130969360,
    2130969361,
    2130969362,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969372,
    2130969373,
    2130969374,
    2130969375,
    2130969376,
    2130969377,
    2130969378,
    2130969379,
    2130969380,
    2130969382,
    2130969383,
    2130969384,
    2130969385,
    2130969387,
    2130969388,
    2130969392,
    2130969393,
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398,
    2130969401,
    2130969412,
    2130969589,
    2130969590,
    2130969646,
    2130969654,
    2130969659,
    2130969683,
    2130969896,
    2130970109,
    2130970111
};
public static final int[] styleableIdsJ2 = new int[] {
    2130969318,
    2130969906
};
public static final int[] styleableIdsK2 = new int[] {
    16842931,
    2130969335,
    2130969336,
    2130969337,
    2130969386,
    2130969399,
    2130969400
};
/**
 * Holds eleven entries, positions 0 to 10.
 */
public static final int[] styleableIdsL2 = new int[] {
    2130968658,
    2130968995,
    2130968996,
    2130968997,
    2130968998,
    2130968999,
    2130969000,
    2130969002,
    2130969003,
    2130969004,
    2130969536
};
public static final int[] styleableIdsM2 = new int[] {
    2130968656,
    2130968657,
    2130968706,
    2130968863,
    2130969052,
    2130969210,
    2130969856,
    2130970037
};
/**
 * Has one element, 2130969070, the same id that appears at position 1 of styleableIdsO2 and in
 * several larger arrays.
 */
public static final int[] styleableIdsN2 = new int[] {
    2130969070
};
public static final int[] styleableIdsO2 = new int[] {
    2130968854,
    2130969070,
    2130969117,
    2130969118,
    2130969235,
    2130969834,
    2130969839
};
public static final int[] styleableIdsP2 = new int[] {
    2130968710,
    2130968711
};
/**
 * Holds 17 entries. Its first, 16842766, also opens styleableIdsLp4, styleableIdsZ5,
 * styleableIdsP6 and styleableIdsLf8, and sits at position 1 in styleableIdsA5.
 */
public static final int[] styleableIdsS2 = new int[] {
    16842766,
    2130968687,
    2130968688,
    2130968725,
    2130969070,
    2130969093,
    2130969132,
    2130969133,
    2130969235,
    2130969248,
    2130969526,
    2130969678,
    2130969734,
    2130969792,
    2130969800,
    2130969834,
    2130970155
};
public static final int[] styleableIdsLi3 = new int[] {
    2130968710
};
public static final int[] styleableIdsLk3 = new int[] {
    2130969305,
    2130969418
};
/**
 * Holds seven consecutive values, 2130969185 to 2130969191, so index n reads 2130969185 plus n.
 */
public static final int[] styleableIdsLl3 = new int[] {
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969191
};
/**
 * Holds ten entries, five on each side of the large numeric jump between 16844144 and 2130969183.
 */
public static final int[] styleableIdsM3 = new int[] {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969183,
    2130969192,
    2130969193,
    2130969194,
    2130970116
};
public static final int[] styleableIdsLn3 = new int[] {
    16843017,
    16843264,
    2130969197
};
/**
 * Its first and last ids form styleableIdsS3. As a result, 16842961 is at position 2 here and at
 * position 1 there.
 */
public static final int[] styleableIdsR3 = new int[] {
    16842755,
    16842960,
    16842961
};
public static final int[] styleableIdsS3 = new int[] {
    16842755,
    16842961
};
/**
 * Holds twelve entries, all in ascending order.
 */
public static final int[] styleableIdsT3 = new int[] {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
};
public static final int[] styleableIdsU3 = new int[] {
    16843173,
    16844052
};
/**
 * Holds 14 entries, positions 0 to 13.
 */
public static final int[] styleableIdsV3 = new int[] {
    2130968644,
    2130968722,
    2130968744,
    2130968964,
    2130968985,
    2130969264,
    2130969265,
    2130969266,
    2130969267,
    2130969628,
    2130969748,
    2130969749,
    2130969751,
    2130970171
};
public static final int[] styleableIdsW3 = new int[] {
    2130969468,
    2130969469,
    2130969470,
    2130969630,
    2130969632,
    2130969633,
    2130969635,
    2130969637
};
/**
 * Holds 19 entries. It begins with ten consecutive values from 16843551 to 16843560, a run that
 * styleableIdsY3 and styleableIdsA3 break by dropping 16843552 and 16843553.
 */
public static final int[] styleableIdsX3 = new int[] {
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968994,
    2130969205,
    2130969589,
    2130969591,
    2130970107,
    2130970109,
    2130970111
};
/**
 * Shares its first 16 entries with styleableIdsA3, but its tail runs 2130970173 to 2130970177
 * instead of 2130970172 to 2130970176. 2130970173 is therefore at position 16 here and 17 there.
 */
public static final int[] styleableIdsY3 = new int[] {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968994,
    2130969205,
    2130969589,
    2130969591,
    2130970109,
    2130970111,
    2130970173,
    2130970174,
    2130970175,
    2130970176,
    2130970177
};
/**
 * Holds twelve entries. Its last, 2130970109, also appears near the end of several neighbouring
 * arrays.
 */
public static final int[] styleableIdsZ3 = new int[] {
    2130968994,
    2130969047,
    2130969205,
    2130969316,
    2130969591,
    2130969646,
    2130969648,
    2130969649,
    2130969650,
    2130969651,
    2130969850,
    2130970109
};
public static final int[] styleableIdsA3 = new int[] {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968994,
    2130969205,
    2130969589,
    2130969591,
    2130970109,
    2130970111,
    2130970172,
    2130970173,
    2130970174,
    2130970175,
    2130970176
};
public static final int[] styleableIdsB3 = new int[] {
    2130969205,
    2130969591,
    2130969592,
    2130969593,
    2130969617,
    2130969619,
    2130969620,
    2130970113,
    2130970114,
    2130970115,
    2130970166,
    2130970167,
    2130970168
};
/**
 * Holds 76 entries, positions 0 to 75, so the largest constant in the class, 73, still falls
 * inside it.
 */
public static final int[] styleableIdsC3 = new int[] {
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130968707,
    2130968708,
    2130968709,
    2130968789,
    2130968945,
    2130968946,
    2130969224,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969347,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969359,
    2130969360,
    2130969361,
    2130969362,
    2130969363,
    2130969364,
    2130969365,
    2130969366,
    2130969367,
    2130969368,
    2130969369,
    2130969370,
    2130969371,
    2130969372,
    2130969373,
    2130969375,
    2130969376,
    2130969377,
    2130969378,
    2130969379,
    2130969380,
    2130969381,
    2130969382,
    2130969383,
    2130969384,
    2130969385,
    2130969387,
    2130969388,
    2130969392,
    2130969393,
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398,
    2130969401,
    2130969412,
    2130969525,
    2130969531,
    2130969538,
    2130969542
};
/**
 * Holds nine entries, the first five in the lower numeric span and the last four above 2130969000.
 */
public static final int[] styleableIdsD3 = new int[] {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130969033,
    2130969041,
    2130969532,
    2130969832
};
public static final int[] styleableIdsE3 = new int[] {
    16842931,
    16842996,
    16842997,
    16843137
};
public static final int[] styleableIdsF3 = new int[] {
    2130969268,
    2130969272,
    2130970103
};
public static final int[] styleableIdsJ3 = new int[] {
    16843436,
    16843437
};
public static final int[] styleableIdsK3 = new int[] {
    2130968680,
    2130968681,
    2130968682,
    2130968683,
    2130968687
};
/**
 * Holds six consecutive values, 2130969473 to 2130969478.
 */
public static final int[] styleableIdsL3 = new int[] {
    2130969473,
    2130969474,
    2130969475,
    2130969476,
    2130969477,
    2130969478
};
/**
 * A separate field from styleableIdsM3. The two share no element, so the suffix in the name does
 * not link their contents.
 */
public static final int[] styleableIdsM3b = new int[] {
    16843296,
    16843916,
    2130969060,
    2130969842,
    2130969843,
    2130969844,
    2130969845
};
/**
 * Holds 22 entries, the same length as styleableIdsD.
 */
public static final int[] styleableIdsU3b = new int[] {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968687,
    2130968688,
    2130968973,
    2130969070,
    2130969249,
    2130969251,
    2130969252,
    2130969253,
    2130969256,
    2130969257,
    2130969734,
    2130969792,
    2130969800,
    2130969909,
    2130969910,
    2130970080
};
public static final int[] styleableIdsLp4 = new int[] {
    16842766,
    2130968795,
    2130969771,
    2130969849
};
public static final int[] styleableIdsLu4 = new int[] {
    16843277,
    2130968687,
    2130969009,
    2130969010,
    2130969011,
    2130969012,
    2130969613,
    2130969688,
    2130970189,
    2130970190,
    2130970191
};
public static final int[] styleableIdsE4 = new int[] {
    16843191,
    16843192,
    16843193,
    16843194,
    2130969286,
    2130969298,
    2130969299,
    2130969306,
    2130969307,
    2130969312
};
public static final int[] styleableIdsP4 = new int[] {
    16843237,
    2130968772,
    2130968797,
    2130968799,
    2130968800,
    2130968801,
    2130968802,
    2130969734,
    2130969792,
    2130969800,
    2130969900,
    2130969909,
    2130969910
};
/**
 * Holds eleven entries. Its last, 2130970157, is also the only element of styleableIdsLi7 and the
 * second of styleableIdsLd5.
 */
public static final int[] styleableIdsQ4 = new int[] {
    16843015,
    2130968750,
    2130968752,
    2130968754,
    2130968755,
    2130968760,
    2130968788,
    2130968804,
    2130969096,
    2130969103,
    2130970157
};
public static final int[] styleableIdsLb5 = new int[] {
    2130969901,
    2130969902
};
public static final int[] styleableIdsLc5 = new int[] {
    2130969034,
    2130969039,
    2130969040,
    2130969042,
    2130969325
};
public static final int[] styleableIdsLd5 = new int[] {
    2130968760,
    2130970157
};
/**
 * Consists of just the pair 2130969792, 2130969800, the two ids that also appear adjacent in
 * styleableIdsLs0, styleableIdsLw0, styleableIdsLa1, styleableIdsS2, styleableIdsLg6,
 * styleableIdsLf8 and others.
 */
public static final int[] styleableIdsLg5 = new int[] {
    2130969792,
    2130969800
};
public static final int[] styleableIdsLj5 = new int[] {
    2130970041,
    2130970042,
    2130970043,
    2130970044,
    2130970098,
    2130970099,
    2130970100
};
/**
 * Differs from styleableIdsLo5 only in its first element, so indices 1 and 2 read the same ids
 * from both.
 */
public static final int[] styleableIdsLk5 = new int[] {
    16843958,
    16844159,
    2130969417
};
public static final int[] styleableIdsLo5 = new int[] {
    16842804,
    16844159,
    2130969417
};
public static final int[] styleableIdsLs5 = new int[] {
    2130968687,
    2130968842,
    2130969317
};
public static final int[] styleableIdsLt5 = new int[] {
    2130969437,
    2130969439,
    2130969606,
    2130969918,
    2130970066
};
public static final int[] styleableIdsZ5 = new int[] {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
};
/**
 * Holds 23 entries, positions 0 to 22.
 */
public static final int[] styleableIdsA5 = new int[] {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968605,
    2130968625,
    2130968627,
    2130968643,
    2130968949,
    2130969256,
    2130969257,
    2130969615,
    2130969827,
    2130970088
};
public static final int[] styleableIdsB5 = new int[] {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969677,
    2130969911
};
/**
 * Holds six consecutive values, 2130969543 to 2130969548.
 */
public static final int[] styleableIdsC5 = new int[] {
    2130969543,
    2130969544,
    2130969545,
    2130969546,
    2130969547,
    2130969548
};
public static final int[] styleableIdsD5 = new int[] {
    2130968646,
    2130968649,
    2130969047,
    2130969588,
    2130969590,
    2130969646,
    2130969681,
    2130969682,
    2130969683,
    2130970109
};
public static final int[] styleableIdsE5 = new int[] {
    2130969618,
    2130969621
};
public static final int[] styleableIdsF5 = new int[] {
    2130968654,
    2130968991,
    2130969331,
    2130969549,
    2130969589,
    2130969835
};
public static final int[] styleableIdsG5 = new int[] {
    2130969013,
    2130969332
};
public static final int[] styleableIdsH5 = new int[] {
    2130969968,
    2130969969,
    2130969970
};
public static final int[] styleableIdsI5 = new int[] {
    16843093,
    16843097,
    16843173,
    2130969467,
    2130969792
};
/**
 * Holds 16 entries, with 2130969070 at position 2 as in styleableIdsLr0.
 */
public static final int[] styleableIdsO5 = new int[] {
    2130968628,
    2130968687,
    2130969070,
    2130969284,
    2130969285,
    2130969290,
    2130969291,
    2130969295,
    2130969296,
    2130969297,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969322,
    2130969533
};
public static final int[] styleableIdsLf6 = new int[] {
    2130969228,
    2130969293,
    2130969535,
    2130969630,
    2130969635,
    2130969637,
    2130969792,
    2130969800
};
/**
 * Holds 36 entries, positions 0 to 35.
 */
public static final int[] styleableIdsLg6 = new int[] {
    16842931,
    16842964,
    16842973,
    16843039,
    2130968728,
    2130969039,
    2130969040,
    2130969058,
    2130969070,
    2130969228,
    2130969285,
    2130969287,
    2130969289,
    2130969290,
    2130969291,
    2130969292,
    2130969297,
    2130969298,
    2130969299,
    2130969300,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969308,
    2130969310,
    2130969312,
    2130969313,
    2130969533,
    2130969792,
    2130969800,
    2130969912,
    2130969913,
    2130969914,
    2130969915,
    2130970089
};
public static final int[] styleableIdsLh6 = new int[] {
    2130968839,
    2130969967
};
/**
 * Holds 19 entries, ending in three consecutive ids, 2130970090 to 2130970092.
 */
public static final int[] styleableIdsI6 = new int[] {
    2130968660,
    2130969044,
    2130969045,
    2130969046,
    2130969416,
    2130969521,
    2130969530,
    2130969594,
    2130969611,
    2130969623,
    2130969747,
    2130969881,
    2130969882,
    2130969883,
    2130969884,
    2130969885,
    2130970090,
    2130970091,
    2130970092
};
public static final int[] styleableIdsLj6 = new int[] {
    16843126,
    16843465,
    2130969627
};
public static final int[] styleableIdsLk6 = new int[] {
    2130969897
};
public static final int[] styleableIdsLl6 = new int[] {
    16842972,
    16843551,
    2130969374,
    2130969589,
    2130970169
};
public static final int[] styleableIdsLm6 = new int[] {
    2130969501
};
public static final int[] styleableIdsLo6 = new int[] {
    2130969540,
    2130970160
};
public static final int[] styleableIdsLp6 = new int[] {
    2130969629,
    2130969636
};
/**
 * Holds twelve entries. Its first, 16842948, also opens styleableIdsF2, styleableIdsG2,
 * styleableIdsI2, styleableIdsC3 and styleableIdsL9.
 */
public static final int[] styleableIdsLq6 = new int[] {
    16842948,
    16842987,
    16842993,
    2130969134,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969333,
    2130969732,
    2130969855,
    2130969887
};
public static final int[] styleableIdsLs6 = new int[] {
    2130969278
};
public static final int[] styleableIdsLt6 = new int[] {
    2130968717
};
public static final int[] styleableIdsLv6 = new int[] {
    16842804,
    16843087,
    16843088,
    2130968687,
    2130969014,
    2130969016,
    2130969070,
    2130969196,
    2130969236,
    2130969606,
    2130969909,
    2130969910,
    2130970064
};
/**
 * Holds 29 entries in ascending order, the same length as styleableIdsLa.
 */
public static final int[] styleableIdsLw6 = new int[] {
    16842804,
    16842970,
    16843039,
    16843087,
    16843088,
    16843296,
    16843364,
    2130968647,
    2130968648,
    2130968670,
    2130968677,
    2130968687,
    2130968844,
    2130968939,
    2130969015,
    2130969212,
    2130969228,
    2130969236,
    2130969258,
    2130969330,
    2130969684,
    2130969685,
    2130969761,
    2130969762,
    2130969763,
    2130969916,
    2130969925,
    2130970156,
    2130970170
};
/**
 * Holds ten values from 2130968968 to 2130968978 with 2130968973 absent. Positions 0 to 4 hold
 * base plus n, and positions 5 to 9 hold base plus n plus 1.
 */
public static final int[] styleableIdsLx6 = new int[] {
    2130968968,
    2130968969,
    2130968970,
    2130968971,
    2130968972,
    2130968974,
    2130968975,
    2130968976,
    2130968977,
    2130968978
};
/**
 * Holds eleven entries. Positions 0 to 6 are the consecutive ids 2130968956 to 2130968962.
 */
public static final int[] styleableIdsI6b = new int[] {
    2130968956,
    2130968957,
    2130968958,
    2130968959,
    2130968960,
    2130968961,
    2130968962,
    2130969792,
    2130969800,
    2130969909,
    2130969910
};
public static final int[] styleableIdsJ6 = new int[] {
    16843039,
    16843040,
    16843840,
    2130968687,
    2130968712,
    2130968967,
    2130969792,
    2130969800
};
/**
 * Holds 30 entries, positions 0 to 29, the same length as styleableIdsE9.
 */
public static final int[] styleableIdsP6 = new int[] {
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130969225,
    2130969226,
    2130969320,
    2130969321,
    2130969541,
    2130970038,
    2130970039,
    2130970040,
    2130970045,
    2130970046,
    2130970047,
    2130970051,
    2130970052,
    2130970053,
    2130970054,
    2130970055,
    2130970059,
    2130970060,
    2130970061,
    2130970094,
    2130970095,
    2130970096,
    2130970101,
    2130970102,
    2130970103
};
public static final int[] styleableIdsQ6 = new int[] {
    2130969852,
    2130969853,
    2130969854
};
public static final int[] styleableIdsR6 = new int[] {
    16843039,
    2130968626,
    2130968650,
    2130968684,
    2130968687,
    2130968688,
    2130969070,
    2130969522,
    2130969792,
    2130969800
};
public static final int[] styleableIdsLc7 = new int[] {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969662
};
public static final int[] styleableIdsLd7 = new int[] {
    16842960,
    2130968947
};
/**
 * Equal element for element to styleableIdsLh. An index read on either gives the same id, though
 * the arrays are distinct objects.
 */
public static final int[] styleableIdsLe7 = new int[] {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
};
public static final int[] styleableIdsLf7 = new int[] {
    16843161
};
public static final int[] styleableIdsLg7 = new int[] {
    2130969017
};
/**
 * Holds 14 entries. Its first three are in the lower numeric span, and the rest are above
 * 2130969800.
 */
public static final int[] styleableIdsLh7 = new int[] {
    16843044,
    16843045,
    16843074,
    2130969837,
    2130969880,
    2130969930,
    2130969931,
    2130969935,
    2130970048,
    2130970049,
    2130970050,
    2130970093,
    2130970105,
    2130970106
};
public static final int[] styleableIdsLi7 = new int[] {
    2130970157
};
public static final int[] styleableIdsLj7 = new int[] {
    16842754,
    16842994,
    16843087
};
/**
 * Holds 27 values from 2130969938 to 2130969966 with 2130969960 and 2130969963 absent. Position 22
 * therefore holds 2130969961, not 2130969960.
 */
public static final int[] styleableIdsLn7 = new int[] {
    2130969938,
    2130969939,
    2130969940,
    2130969941,
    2130969942,
    2130969943,
    2130969944,
    2130969945,
    2130969946,
    2130969947,
    2130969948,
    2130969949,
    2130969950,
    2130969951,
    2130969952,
    2130969953,
    2130969954,
    2130969955,
    2130969956,
    2130969957,
    2130969958,
    2130969959,
    2130969961,
    2130969962,
    2130969964,
    2130969965,
    2130969966
};
/**
 * Holds 16 entries, positions 0 to 15.
 */
public static final int[] styleableIdsP7 = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130969184,
    2130969193,
    2130969971,
    2130970026
};
public static final int[] styleableIdsLd8 = new int[] {
    2130970021
};
/**
 * Holds 74 entries at positions 0 to 73, exactly the span reached by the run that ends at
 * resIndexLz9 = 73.
 */
public static final int[] styleableIdsLf8 = new int[] {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    16843095,
    16843098,
    2130968733,
    2130968734,
    2130968735,
    2130968736,
    2130968737,
    2130968738,
    2130968739,
    2130968740,
    2130968741,
    2130968742,
    2130968743,
    2130968979,
    2130968980,
    2130968981,
    2130968982,
    2130968983,
    2130968984,
    2130968992,
    2130968993,
    2130969083,
    2130969084,
    2130969085,
    2130969086,
    2130969087,
    2130969088,
    2130969089,
    2130969090,
    2130969097,
    2130969098,
    2130969099,
    2130969100,
    2130969101,
    2130969102,
    2130969104,
    2130969105,
    2130969108,
    2130969230,
    2130969231,
    2130969232,
    2130969233,
    2130969239,
    2130969240,
    2130969242,
    2130969243,
    2130969641,
    2130969642,
    2130969643,
    2130969644,
    2130969645,
    2130969655,
    2130969656,
    2130969657,
    2130969674,
    2130969675,
    2130969676,
    2130969792,
    2130969800,
    2130969889,
    2130969890,
    2130969891,
    2130969892,
    2130969893,
    2130969894,
    2130969895,
    2130969922,
    2130969923,
    2130969924
};
public static final int[] styleableIdsA9 = new int[] {
    16842804,
    2130969091,
    2130969092
};
/**
 * Holds 30 entries. Positions 5 to 10 hold 2130968950 to 2130968955, the same six ids that fill
 * positions 3 to 8 of styleableIdsLa.
 */
public static final int[] styleableIdsE9 = new int[] {
    16842927,
    16843072,
    2130968751,
    2130968852,
    2130968853,
    2130968950,
    2130968951,
    2130968952,
    2130968953,
    2130968954,
    2130968955,
    2130969436,
    2130969438,
    2130969523,
    2130969533,
    2130969604,
    2130969605,
    2130969662,
    2130969917,
    2130969919,
    2130969920,
    2130970065,
    2130970069,
    2130970070,
    2130970071,
    2130970072,
    2130970073,
    2130970074,
    2130970076,
    2130970077
};
public static final int[] styleableIdsF9 = new int[] {
    16842804,
    16842904,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130968687,
    2130969833
};
/**
 * Holds twelve entries. Eleven of them sit in the lower numeric span, and only the last,
 * 2130970107, lies above it.
 */
public static final int[] styleableIdsG9 = new int[] {
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130970107
};
/**
 * Holds eleven entries, positions 0 to 10.
 */
public static final int[] styleableIdsH9 = new int[] {
    16842960,
    2130968676,
    2130968943,
    2130968944,
    2130969064,
    2130969332,
    2130969586,
    2130969646,
    2130969888,
    2130970108,
    2130970110
};
public static final int[] styleableIdsI9 = new int[] {
    2130968947,
    2130969727,
    2130969728,
    2130969729,
    2130969730
};
public static final int[] styleableIdsJ9 = new int[] {
    16842752,
    16842970,
    2130969631,
    2130969634,
    2130970036
};
/**
 * Has three entries. Its last two, 2130968687 and 2130968688, also appear together in
 * styleableIdsS2, styleableIdsU3b and styleableIdsR6.
 */
public static final int[] styleableIdsK9 = new int[] {
    16842964,
    2130968687,
    2130968688
};
/**
 * Has one element, so only index 0 is valid.
 */
public static final int[] styleableIdsL9 = new int[] {
    16842948
};
/**
 * Holds three entries. Its last two, 16842994 and 16842995, are consecutive values.
 */
public static final int[] styleableIdsM9 = new int[] {
    16842960,
    16842994,
    16842995
};
}
